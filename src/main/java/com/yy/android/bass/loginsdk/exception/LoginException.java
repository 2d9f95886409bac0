/*
 * Base checked exception of the login SDK. It carries a public numeric errorCode, which stays 0
 * unless the two-argument constructor sets it, and a shouldLogin hook that returns false here and
 * that subclasses override to ask for a new login.
 */
package com.yy.android.bass.loginsdk.exception;

public class LoginException extends Exception {

    public int errorCode = 0;

    public LoginException(String msg) {
        super(msg);
    }

    public LoginException(String msg, int errorCode) {
        super(msg);
        this.errorCode = errorCode;
    }

    public boolean shouldLogin() {
        return false;
    }
}
