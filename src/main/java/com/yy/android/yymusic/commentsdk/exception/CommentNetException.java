/*
 * Comment error for network failures: the code, such as TIMEOUT or NO_CONN, gives the cause, and
 * the message is always the same.
 */
package com.yy.android.yymusic.commentsdk.exception;

public class CommentNetException extends CommentException {

    public static final int TIMEOUT = -201;
    public static final int NO_CONN = -200;

    private static final String msg = "网络异常，详情见code";

    public CommentNetException(int code) {
        super(code, msg);
    }
}
