/*
 * Login error for a network failure; errorCode keeps its default of 0.
 */
package com.yy.android.bass.loginsdk.exception;

public class NetworkErrorException extends LoginException {

    public NetworkErrorException() {
        super("网络异常");
    }
}
