/*
 * Login error, code 164, for a failed account unbinding.
 */
package com.yy.android.bass.loginsdk.exception;

public class UnbindOpenidNotMatchException extends LoginException {

    public UnbindOpenidNotMatchException() {
        super("账户解绑失败", 164);
    }
}
