/*
 * Reports a network failure with a caller-supplied code and a fixed message that points the caller
 * to that code. NO_CONN and TIMEOUT are two negative codes defined here.
 */
package com.yy.android.bass.commentsdk.exception;

public class CommentNetException extends CommentException {

    private static final String msg = "网络异常，详情见code";

    public CommentNetException(int code) {
        super(code, msg);
    }

    /**
     * 无连接
     */
    public static final int NO_CONN = -200;
    /**
     * 超时
     */
    public static final int TIMEOUT = -201;
}
