package com.yy.android.bass.http;

/**
 * A request that did not produce a usable answer. The subclasses tell the kinds apart
 * (TimeoutError, NetworkError, ServerError, AuthFailureError); responseData holds the server's
 * answer when there was one.
 */
public class RequestError extends Exception {

    public final ResponseData responseData;

    public RequestError(String message, Throwable cause) {
        super(message, cause);
        this.responseData = null;
    }

    public RequestError(ResponseData responseData) {
        super("HTTP " + responseData.statusCode);
        this.responseData = responseData;
    }
}
