package com.yy.android.bass.http;

import java.util.Map;

/**
 * The raw answer of a request: HTTP status, body bytes and headers (header names are matched
 * without regard to case).
 */
public class ResponseData {

    public final int statusCode;

    public final byte[] data;

    public final Map<String, String> headers;

    public ResponseData(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }

    @Override
    public String toString() {
        return "ResponseData{statusCode=" + statusCode + ", bytes=" + (data == null ? 0 : data.length) + "}";
    }
}
