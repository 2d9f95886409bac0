package com.yy.android.bass.loader;

import android.os.Bundle;
import android.support.v4.content.Loader;

/**
 * 加载器回调：与 LoaderManager.LoaderCallbacks 相同，只是 onLoadFinished 收到的是
 * {@link LoaderResult} 里的数据。经 {@link FilterDataLoaderCallbackAdapter} 交给 LoaderManager。
 */
public interface LoaderCallback<D> {

    Loader<LoaderResult<D>> onCreateLoader(int id, Bundle args);

    void onLoadFinished(Loader<LoaderResult<D>> loader, D data);

    void onLoaderReset();
}
