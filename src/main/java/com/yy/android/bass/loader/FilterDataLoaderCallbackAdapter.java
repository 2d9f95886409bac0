/*
 * Adapts a LoaderCallback to LoaderManager.LoaderCallbacks over LoaderResult. It forwards creation
 * and reset, and unwraps the LoaderResult before calling onLoadFinished. For a BaseAsyncLoader
 * built with removeFirstComplete, it destroys the loader in the LoaderManager before handing over
 * the result.
 */
package com.yy.android.bass.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

/**
 * 把 {@link LoaderCallback} 接到 LoaderManager 上：取出 {@link LoaderResult} 里的数据交给回调。
 * 构造时 removeFirstComplete 为 true 的加载器（一次性的操作）在交付第一个结果时就从 LoaderManager
 * 中销毁，界面重建时不会再收到同一个结果，下次 initLoader 会重新执行。
 */
public class FilterDataLoaderCallbackAdapter<D> implements LoaderManager.LoaderCallbacks<LoaderResult<D>> {

    private final LoaderCallback<D> callback;

    private final LoaderManager loaderManager;

    public FilterDataLoaderCallbackAdapter(LoaderCallback<D> callback, LoaderManager loaderManager) {
        this.callback = callback;
        this.loaderManager = loaderManager;
    }

    @Override
    public Loader<LoaderResult<D>> onCreateLoader(int id, Bundle args) {
        return callback.onCreateLoader(id, args);
    }

    @Override
    public void onLoadFinished(Loader<LoaderResult<D>> loader, LoaderResult<D> data) {
        // The identity check destroys only the loader currently held under that id, not a newer
        // one that replaced it; destroying before the callback means an initLoader for the same id
        // made inside the callback creates a new loader.
        if (loader instanceof BaseAsyncLoader && ((BaseAsyncLoader) loader).isRemoveFirstComplete()
                && loaderManager != null && (Object) loaderManager.getLoader(loader.getId()) == loader) {
            loaderManager.destroyLoader(loader.getId());
        }
        // A null wrapper reaches the callback as null data.
        callback.onLoadFinished(loader, data == null ? null : data.getResult());
    }

    @Override
    public void onLoaderReset(Loader<LoaderResult<D>> loader) {
        callback.onLoaderReset();
    }
}
