/*
 * Invalid-input-content error with a fixed message and a fixed code of 161.
 */
package com.yy.android.bass.commentsdk.exception;

public class IllegalContentException extends CommentException {

    private static final String msg = "输入内容不合法";

    public IllegalContentException() {
        super(161, msg);
    }
}
