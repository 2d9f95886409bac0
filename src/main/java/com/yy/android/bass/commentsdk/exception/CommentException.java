/*
 * Checked exception for the comment SDK that keeps an integer error code beside its message, read
 * back through getCode.
 */
package com.yy.android.bass.commentsdk.exception;

/**
 * 评论SDK异常的基类，带错误码
 */
public class CommentException extends Exception {

    private final int code;

    public CommentException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
