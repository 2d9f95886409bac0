/*
 * Generic {code, message, data} envelope shared by the login result subclasses; each subclass
 * fixes T to its payload type, and callers check isSuccess before reading getData.
 */
package com.yy.android.bass.loginsdk.result;

import java.io.Serializable;

/**
 * 登录服务器返回的数据结构：{code, message, data}，code为0时成功
 */
public class Result<T> implements Serializable {

    public static final int SC_SUCCESS = 0;

    /**
     * Starts at -1, so an instance whose code is never assigned reports failure from isSuccess.
     */
    private int code = -1;

    private String message;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SC_SUCCESS;
    }

    @Override
    public String toString() {
        // Leaves data out, so a log line shows only the subclass name, code and message.
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
