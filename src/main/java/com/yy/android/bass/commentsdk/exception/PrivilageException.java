/*
 * Permission error: the code comes from the caller and the message is fixed.
 */
package com.yy.android.bass.commentsdk.exception;

public class PrivilageException extends CommentException {

    public PrivilageException(int code) {
        super(code, "没有权限操作");
    }
}
