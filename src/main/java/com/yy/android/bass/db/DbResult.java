/*
 * Outcome of a task run: starts as success with no data or error; DbTask marks it Failed and sets
 * error when run throws.
 */
package com.yy.android.bass.db;

/**
 * @description: 执行结果
 */
public final class DbResult<T> {

    public enum ResultCode {
        Successful,
        Failed,
    }

    public ResultCode resultCode = ResultCode.Successful;

    public T data;
    public DbError error;

    public DbResult() {
    }

    public DbResult(ResultCode resultCode) {
        this.resultCode = resultCode;
        data = null;
        error = null;
    }

    public final boolean isSuccess() {
        return resultCode == ResultCode.Successful;
    }
}
