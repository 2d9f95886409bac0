/*
 * Login error for an account and password that do not match; its code 107 is also public as
 * ERROR_CODE.
 */
package com.yy.android.bass.loginsdk.exception;

public class PwdNotMatchException extends LoginException {
    public static final int ERROR_CODE = 107;

    public PwdNotMatchException() {
        super("帐号密码不匹配", ERROR_CODE);
    }
}
