/*
 * Invalid-comment error with the caller's message and a fixed code of 100.
 */
package com.yy.android.bass.commentsdk.exception;

public class IllegalCommentException extends CommentException {

    public IllegalCommentException(String msg) {
        super(100, msg);
    }
}
