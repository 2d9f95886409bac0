package com.yy.android.bass.commentsdk.loader;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.util.SparseArray;

import com.yy.android.bass.loader.LoaderCallback;
import com.yy.android.bass.loader.FilterDataLoaderCallbackAdapter;

/**
 * Wraps a LoaderManager and gives each loader ID one cached FilterDataLoaderCallbackAdapter, which
 * is built from the callback first passed for that ID. restartLoader and initLoader send the
 * cached adapter to the LoaderManager, and both draw on the same cache.
 */
public final class LoaderWrapper {
    private SparseArray<FilterDataLoaderCallbackAdapter> adapters = new SparseArray<>();
    private LoaderManager loaderManager;

    /**
     * Private, so wrap is the only way to build one; a null manager is rejected at once with
     * NullPointerException.
     */
    private LoaderWrapper(LoaderManager loaderManager){
        if(loaderManager == null){
            throw new NullPointerException("构建LoaderManagerWrapper使用了null");
        }
        this.loaderManager = loaderManager;
    }

    public static LoaderWrapper wrap(LoaderManager loaderManager){
        return new LoaderWrapper(loaderManager);
    }

    /**
     * Builds an adapter only the first time an ID is seen; on later calls with the same ID the
     * cached adapter is returned and the new callback argument is ignored.
     */
    private FilterDataLoaderCallbackAdapter getAdapter(int id, LoaderCallback callback,LoaderManager loaderManager){
        if(adapters.indexOfKey(id)<0){
            adapters.put(id,
                    new FilterDataLoaderCallbackAdapter<>(callback,loaderManager));
        }
        return adapters.get(id);
    }

    public final <D> void restartLoader(int id, Bundle bundle, LoaderCallback<D> callback){
        loaderManager.restartLoader(id,bundle,getAdapter(id,callback,loaderManager));
    }

    public final void initLoader(LoaderCallback callback) {
        // Uses the fixed ID 1000 and no arguments, so it shares the cached adapter of any
        // restartLoader call made with ID 1000.
        loaderManager.initLoader(1000, null, getAdapter(1000, callback, loaderManager));

    }
}
