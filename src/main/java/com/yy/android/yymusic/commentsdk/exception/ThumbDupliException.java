/*
 * Comment error for a duplicate thumb-up, always built with code 500 and a fixed message.
 */
package com.yy.android.yymusic.commentsdk.exception;

public class ThumbDupliException extends CommentException {

    private static final int code = 500;
    private static final String msg = "重复点赞错误";

    public ThumbDupliException(){
        super(code, msg);
    }
}
