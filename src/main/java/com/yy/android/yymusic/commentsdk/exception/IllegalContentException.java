/*
 * Comment error for rejected input content, always built with code 161 and a fixed message.
 */
package com.yy.android.yymusic.commentsdk.exception;

public class IllegalContentException extends CommentException {

    private static final String msg = "输入内容不合法";

    public IllegalContentException(){
        super(161, msg);
    }
}
