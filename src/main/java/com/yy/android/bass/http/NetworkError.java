package com.yy.android.bass.http;

/** The server could not be reached (no network, host unknown, connection refused or broken). */
public class NetworkError extends RequestError {

    public NetworkError(Throwable cause) {
        super("network error", cause);
    }
}
