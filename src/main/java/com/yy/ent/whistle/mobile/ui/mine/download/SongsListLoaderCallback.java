/*
 * Creates a DownloadedSongsLoader with the stored context. On a successful result it drops entries
 * that have no song and passes the rest to the fragment's loadStatusData.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.DownloadedSongsLoader;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

/**
 * Loads the downloaded songs for {@link DownloadSongsListFragment}.
 */
final class SongsListLoaderCallback extends ResultLoaderCallback<List<SongStatus>> {

    final DownloadSongsListFragment fragment;
    private Context context;

    public SongsListLoaderCallback(DownloadSongsListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<List<SongStatus>>>> onCreateLoader(int id, Bundle args) {
        return new DownloadedSongsLoader(context);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleData(ResultHolder<List<SongStatus>> resultHolder) {
        // A null or failed result is dropped silently: nothing reaches the fragment and no error
        // state is shown.
        if (null != resultHolder && resultHolder.isSuccess()) {
            fragment.loadStatusData(fragment.filterItems(resultHolder.getData()));
        }
    }

    @Override
    public final Context getContext() {
        // Returns the context given at construction, the same one used to build the loader.
        return context;
    }
}
