/*
 * Runs a subclass's loadData on the loader's background thread and turns any CommentException it
 * throws into a LoaderResult that carries the exception. Callers therefore receive a LoaderData in
 * both the success and the failure case. Other exception types are not caught here.
 */
package com.yy.android.yymusic.commentsdk.core.loaders;

import android.content.Context;

import com.yy.android.yymusic.commentsdk.exception.CommentException;
import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.ent.whistle.mobile.loader.LoaderData;

/**
 * 安全的AsyncDataLoader。
 */
public abstract class SafetyAsyncDataLoader<T> extends BaseAsyncLoader {

    public SafetyAsyncDataLoader(Context context) {
        super(context);
    }

    /**
     * The byte argument's value is never read; it only selects this overload, which always passes
     * true to the superclass.
     */
    public SafetyAsyncDataLoader(Context context, byte notExcuteOnStartLoading) {
        super(context, true);
    }

    private LoaderData<LoaderResult<T>> loadSafely() {
        LoaderData<LoaderResult<T>> result = null;
        try {
            result = loadData();
        } catch (CommentException e) {
            result = new LoaderData<LoaderResult<T>>(new LoaderResult<T>(e));
        }
        return result;
    }

    protected abstract LoaderData<LoaderResult<T>> loadData() throws CommentException;

    @Override
    public Object loadInBackground() {
        return loadSafely();
    }
}
