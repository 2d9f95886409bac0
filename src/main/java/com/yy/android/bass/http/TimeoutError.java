package com.yy.android.bass.http;

/** The server did not answer in time. */
public class TimeoutError extends RequestError {

    public TimeoutError(Throwable cause) {
        super("timeout", cause);
    }
}
