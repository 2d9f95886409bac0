/*
 * Login error for a network timeout; errorCode keeps its default of 0.
 */
package com.yy.android.bass.loginsdk.exception;

public class NetworkTimeoutException extends LoginException {

    public NetworkTimeoutException() {
        super("网络超时");
    }

}
