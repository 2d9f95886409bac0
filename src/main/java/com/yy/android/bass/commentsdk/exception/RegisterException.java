/*
 * Registration error where both the code and the message come from the caller.
 */
package com.yy.android.bass.commentsdk.exception;

public class RegisterException extends CommentException {

    public RegisterException(int code, String msg) {
        super(code, msg);
    }
}
