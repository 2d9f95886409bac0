/*
 * Contract for components that start or restart loaders by id, with optional arguments and a
 * callback that receives the results.
 */
package com.yy.ent.whistle.mobile.ui;

import android.os.Bundle;

import com.yy.android.bass.loader.LoaderCallback;

public interface LoaderHost {

    public void initLoader(int loaderId, Bundle args, LoaderCallback callback);


    /**
     * Restarts the loader with the given id.
     */
    public <D> void restartLoader(boolean force,int id, Bundle args, LoaderCallback<D> callback);
}
