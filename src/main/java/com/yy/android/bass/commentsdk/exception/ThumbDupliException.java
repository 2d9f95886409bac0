/*
 * Duplicate-favor error with a fixed code of 500 and a fixed message; it takes no arguments.
 */
package com.yy.android.bass.commentsdk.exception;

public class ThumbDupliException extends CommentException {

    private static final int code = 500;
    private static final String msg = "重复点赞错误";

    public ThumbDupliException() {
        super(code, msg);
    }
}
