/*
 * Immutable failure message and cause, filled by DbTask when run throws.
 */
package com.yy.android.bass.db;

/**
 * @description: db错误
 */
public final class DbError {

    public final String message;
    public final Throwable cause;

    public DbError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }
}
