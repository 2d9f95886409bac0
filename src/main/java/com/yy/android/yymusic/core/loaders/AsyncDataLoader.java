package com.yy.android.yymusic.core.loaders;

import android.content.Context;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderResult;

/**
 * @Package: com.yy.android.yymusic.core.loaders
 * @Description: Base class of asynchronous loaders whose result is wrapped in a LoaderResult.
 */
public abstract class AsyncDataLoader<T> extends BaseAsyncLoader<LoaderResult<T>> {

    public AsyncDataLoader(Context context) {
        super(context);
    }

    /**
     * removeFirstComplete is handed straight to BaseAsyncLoader, which defines its effect.
     */
    public AsyncDataLoader(Context context, boolean removeFirstComplete) {
        super(context, removeFirstComplete);
    }
}
