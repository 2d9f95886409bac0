package com.yy.android.bass.http;

/**
 * The outcome of a synchronous request: data is the answer parsed into the class the caller
 * passed, error the failure (then data is null). An answer in the {code, message, data} envelope
 * succeeds only with code 0.
 */
public class ApiResponse<T> {

    public final T data;

    public final RequestError error;

    private final int code;

    ApiResponse(T data, int code) {
        this.data = data;
        this.code = code;
        this.error = null;
    }

    ApiResponse(RequestError error) {
        this.data = null;
        this.code = 0;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null && code == 0;
    }

    @Override
    public String toString() {
        return error != null ? "ApiResponse{error=" + error + "}" : "ApiResponse{code=" + code + ", data=" + data + "}";
    }
}
