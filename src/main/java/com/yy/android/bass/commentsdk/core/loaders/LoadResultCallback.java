/*
 * Adapts the generic loader callback to typed success and error methods. The final onLoadFinished
 * casts the delivered object to LoadResult and calls onLoadError when it carries an exception,
 * otherwise onLoadSuccess. A null result also lands in onLoadSuccess with null data, so
 * implementations must accept null.
 */
package com.yy.android.bass.commentsdk.core.loaders;

import android.support.v4.content.Loader;

import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.loader.LoaderCallback;

public abstract class LoadResultCallback<T> implements LoaderCallback {
    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        LoadResult<T> result = (LoadResult<T>) data;
        if (result != null && result.getException() != null) {
            //异常情况
            onLoadError(result.getException());
        } else {
            T t =null;
            if(result!=null){
                t= result.getData();
            }
            //正常情况
            onLoadSuccess(t);
        }
    }

    public abstract void onLoadSuccess(T data);

    public abstract void onLoadError(CommentException e);
}
