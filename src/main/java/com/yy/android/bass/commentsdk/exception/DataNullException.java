/*
 * Missing-data error that always uses code -100; one constructor takes the caller's message, the
 * other uses the fixed default.
 */
package com.yy.android.bass.commentsdk.exception;

public class DataNullException extends CommentException {

    private static final int mCode = -100;
    private static final String msg = "数据为null";

    public DataNullException(String msg) {
        super(mCode, msg);
    }


    public DataNullException() {
        super(mCode, msg);
    }
}
