/*
 * Loader callback that loads recently played songs for RecentlySongsListFragment and passes them
 * through the fragment's filterItems into loadStatusData.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.RecentlySongLoader;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class RecentlySongsListCallback extends ResultLoaderCallback<List<SongStatus>> {
    final RecentlySongsListFragment fragment;
    private Context context;

    /**
     * The loader and getContext use the Context given here, not the fragment's activity.
     */
    public RecentlySongsListCallback(RecentlySongsListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<List<SongStatus>>>> onCreateLoader(int id, Bundle args) {
        return new RecentlySongLoader(this.context);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleData(ResultHolder<List<SongStatus>> result) {
        // Failed or null results are ignored, so the fragment keeps whatever status data it
        // already shows. Only a successful result is filtered and loaded.
        if ((result != null) && (result.isSuccess())) {
            this.fragment.loadStatusData(this.fragment.filterItems(result.getData()));
        }
    }

    @Override
    public final Context getContext() {
        return context;
    }
}
