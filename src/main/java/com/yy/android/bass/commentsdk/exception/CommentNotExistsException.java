/*
 * Reports a missing comment; the caller gives the code and the message is fixed.
 */
package com.yy.android.bass.commentsdk.exception;

public class CommentNotExistsException extends CommentException {

    public CommentNotExistsException(int code) {
        super(code, "指定评论不存在");
    }
}
