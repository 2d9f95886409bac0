package com.yy.android.bass.http;

/** The server answered with an HTTP error status. */
public class ServerError extends RequestError {

    public ServerError(ResponseData responseData) {
        super(responseData);
    }
}
