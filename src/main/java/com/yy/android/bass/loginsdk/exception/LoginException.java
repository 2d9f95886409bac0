package com.yy.android.bass.loginsdk.exception;

public class LoginException extends Exception {

    public static int errorCode = 0;

    public LoginException(String msg) {
        super(msg);
    }

    public LoginException(String msg, int errorCode) {
        super(msg);
        LoginException.errorCode = errorCode;
    }

    public boolean shouldLogin() {
        return false;
    }
}
