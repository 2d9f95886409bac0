/*
 * Comment error for missing data that always carries code -100, with either a fixed message or one
 * given by the caller.
 */
package com.yy.android.yymusic.commentsdk.exception;

public class DataNullException extends CommentException {

    private static final int mCode = -100;
    private static final String msg = "数据为null";

    public DataNullException() {
        super(mCode, msg);
    }

    public DataNullException(String errmsg){
        super(mCode, errmsg);
    }
}
