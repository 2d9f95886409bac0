/*
 * Describes a failure as a mutable integer code with an optional message and cause. The constants
 * give the codes in use, each static factory returns a fresh instance with only the code set, and
 * callers may change the public fields afterwards.
 */
package com.yy.android.yymusic.core;

/**
 * Core 错误
 */
public final class CoreError {

    public static final int  INTERNAL_ERROR               = 1004;   //内部执行错误
    public static final int  NETWORK_ERROR_2G_3G          = 1009;   //2g 3g不允许访问
    public static final int  SOCKET_TIMEOUT               = 1002;
    public static final int  HTTP_RESPONSE_NOT_FOUND      = 1404;
    public static final int  UNKNOWN_ERROR                = 1003;
    public static final int  NETWORK_UNAVAILABLE          = 1000;
    
    public static final int	AUTH_FAILURE = 2004;

    public int               code;
    public String            message;

    public Throwable         cause;

    /**
     * Leaves code at -1 and cause null; empty() exposes this state so callers can assign a code
     * that has no factory.
     */
    private CoreError() {
        message = null;
        code = -1;
    }

    /**
     * Message and cause stay null, so a CoreException built from this error has no message.
     */
    public CoreError(int code) {
        this.code = code;
    }

    /**
     * Always uses UNKNOWN_ERROR, whatever the throwable is.
     */
    public CoreError(String message, Throwable throwable) {
        this.code = UNKNOWN_ERROR;
        this.message = message;
        this.cause = throwable;
    }

    public static CoreError empty() {
        return new CoreError();
    }

    public static CoreError unknownError() {
        CoreError e = new CoreError();
        e.code = UNKNOWN_ERROR;
        return e;
    }

    public static CoreError networkUnavailable() {
        CoreError e = new CoreError();
        e.code = NETWORK_UNAVAILABLE;
        return e;
    }

    public static CoreError internalError() {
        CoreError e = new CoreError();
        e.code = INTERNAL_ERROR;
        return e;
    }

    public static CoreError authFailure() {
        CoreError e = new CoreError();
        e.code = AUTH_FAILURE;
        return e;
    }

}
