/*
 * Base for background loaders that fetch one kind of data. loadInBackground calls loadSafely,
 * which runs the subclass's loadData and converts a thrown CommentException into a LoaderResult
 * wrapping a LoadResult that holds the exception. Other exceptions are not caught and propagate
 * out of loadInBackground.
 */
package com.yy.android.bass.commentsdk.core.loaders;

import android.content.Context;

import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderResult;

/**
 * 数据加载器，负责异步加载某种类型的数据。
 * 该类已经处理好数据加载过程的异常处理。
 * 子类实现调用api从服务器获取数据的逻辑，并将数据设置到LoadResult中，由UI线程取出并处理。
 */
public abstract class SafetyAsyncDataLoader<T> extends BaseAsyncLoader<LoaderResult<LoadResult<T>>> {

    public SafetyAsyncDataLoader(Context context) {
        super(context);
    }

    /**
     * The byte argument is never read; it only selects this overload, which passes true to the
     * base constructor.
     */
    public SafetyAsyncDataLoader(Context context, byte ignored) {
        super(context, true);
    }

    /**
     * 子类实现数据加载逻辑
     * @return LoadResult
     * @throws CommentException 如果api调用或者数据处理出现问题，则抛出异常
     */
    protected abstract LoaderResult<LoadResult<T>> loadData() throws CommentException;

    /**
     * 调用loadData，并将异常包装到结果中。
     * @return LoaderResult
     */
    private LoaderResult<LoadResult<T>> loadSafely() {
        LoaderResult<LoadResult<T>> loaderResult;
        try {
            // Whatever loadData returns, including null, is passed through unchanged.
            loaderResult = loadData();
        } catch (CommentException e) {
            //将异常放置在LoadResult中返回
            loaderResult = new LoaderResult<LoadResult<T>>(new LoadResult<T>(e));
            return loaderResult;
        }

        return loaderResult;
    }

    @Override
    public LoaderResult<LoadResult<T>> loadInBackground() {
        return loadSafely();
    }
}
