/*
 * Error that asks the user to log in again; the caller gives the code and the message is fixed.
 */
package com.yy.android.bass.commentsdk.exception;

public class TokenValidException extends CommentException {

    public TokenValidException(int code) {
        super(code, "需要重新登录");
    }
}
