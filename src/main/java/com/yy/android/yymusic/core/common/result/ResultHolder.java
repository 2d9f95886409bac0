/*
 * Wraps either a result value or a CoreError, so callers check isSuccess before they read the
 * data. Holders come from ofData, ofError or empty, or from the default constructor filled through
 * the setters. Success only means that no error is set, so a successful holder may still carry
 * null data.
 */
package com.yy.android.yymusic.core.common.result;

import com.yy.android.yymusic.core.CoreError;

/**
 * 通用的错误包装容器类
 */
public final class ResultHolder<T> {
    private T data;

    private CoreError error;

    private String message = "";

    public static <T> ResultHolder<T> ofError(CoreError error) {
        ResultHolder<T> holder = new ResultHolder<T>();
        holder.setError(error);
        return holder;
    }

    public static <T> ResultHolder<T> ofData(T data) {
        ResultHolder<T> holder = new ResultHolder<T>();
        holder.setData(data);
        holder.message = "";
        return holder;
    }

    /**
     * A successful holder whose data is null.
     */
    public static <T> ResultHolder<T> empty() {
        return ofData(null);
    }

    public final boolean isSuccess() {
        return this.error == null;
    }

    public final ResultHolder<T> setData(T data) {
        this.data = data;
        return this;
    }

    public final void setError(CoreError error) {
        this.error = error;
    }

    public final T getData() {
        return data;
    }

    public final CoreError getError() {
        return this.error;
    }

}
