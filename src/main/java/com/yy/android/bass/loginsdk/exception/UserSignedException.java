/*
 * Login error, code 152, for a user who is already registered.
 */
package com.yy.android.bass.loginsdk.exception;

public class UserSignedException extends LoginException {
    public UserSignedException() {
        super("用户已注册", 152);
    }
}
