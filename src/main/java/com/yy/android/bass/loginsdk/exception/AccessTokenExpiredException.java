/*
 * Login error with code 113 and a fixed message; overrides shouldLogin to return true, so a new
 * login is required.
 */
package com.yy.android.bass.loginsdk.exception;

public class AccessTokenExpiredException extends LoginException {

    public AccessTokenExpiredException() {
        super("请使用refreshToken重新登录", 113);
    }

    @Override
    public boolean shouldLogin() {
        return true;
    }

}
