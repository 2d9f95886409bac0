/*
 * Login error with code 111 and a fixed message; overrides shouldLogin to return true, so a new
 * login is required.
 */
package com.yy.android.bass.loginsdk.exception;

public class AccessTokenInvalidException extends LoginException {

    public AccessTokenInvalidException() {
        super("请使用refreshToken自动登录", 111);
    }

    @Override
    public boolean shouldLogin() {
        return true;
    }
}
