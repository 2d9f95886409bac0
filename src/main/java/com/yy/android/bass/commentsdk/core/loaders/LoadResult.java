/*
 * Holds either the data from a load or the CommentException that stopped it. Each constructor sets
 * at most one field; the no-argument form leaves both null, which LoadResultCallback treats as
 * success with null data.
 */
package com.yy.android.bass.commentsdk.core.loaders;

import com.yy.android.bass.commentsdk.exception.CommentException;

public class LoadResult<T> {
    /**
     * 如果加载数据发生错误，该字段不为空
     */
    private CommentException exception;

    /**
     * 加载到的数据
     */
    private T data;

    public LoadResult() {

    }

    public LoadResult(CommentException exception) {
        this.exception = exception;
    }

    public LoadResult(T data) {
        this.data = data;
    }

    public final CommentException getException() {
        return exception;
    }

    public final T getData() {
        return data;
    }
}
