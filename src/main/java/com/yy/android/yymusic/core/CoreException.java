/*
 * Checked exception that can carry a CoreError; the CoreError constructor copies that error's
 * message and cause into the Throwable.
 */
package com.yy.android.yymusic.core;

/**
 * Core 错误
 */
public class CoreException extends Exception {

    private static final long serialVersionUID = 1L;

    private CoreError  error;

    public CoreException(CoreError error) {
        super(error.message, error.cause);
        this.error = error;
    }

    /**
     * This constructor and the next two leave error null, so getError returns null for exceptions
     * built with them.
     */
    public CoreException(String message) {
        super(message);
    }

    public CoreException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public CoreException(Throwable throwable) {
        super(throwable);
    }

    public int getCode() {
        return getError().code;
    }

    public CoreError getError() {
        return error;
    }
}
