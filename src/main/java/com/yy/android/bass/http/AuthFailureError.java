package com.yy.android.bass.http;

/** The server refused the request's credentials (HTTP 401 or 403). */
public class AuthFailureError extends RequestError {

    public AuthFailureError(ResponseData responseData) {
        super(responseData);
    }
}
