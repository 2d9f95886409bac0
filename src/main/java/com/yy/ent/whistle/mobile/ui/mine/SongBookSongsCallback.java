/*
 * Loader callback that loads the songs of SongBookSongsListFragment's song book, passing its
 * isPublic flag, and hands a successful list to loadStatusData.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.songbook.loader.SongBookSongsLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class SongBookSongsCallback extends ResultLoaderCallback<List<SongBookSongsInfo>> {
    final SongBookSongsListFragment fragment;

    private SongBookSongsCallback(SongBookSongsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is unused and only reaches the private constructor.
     */
    SongBookSongsCallback(SongBookSongsListFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<List<SongBookSongsInfo>>>> onCreateLoader(int id, Bundle args) {
        // Only loader id 2 with a known songBookId creates a loader. Any other id, or a null
        // songBookId, returns null.
        if ((id == 2) && (this.fragment.songBookId != null)) {
            return new SongBookSongsLoader(this.fragment.getActivity(), this.fragment.songBookId, fragment.isPublic);
        }
        return null;
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleData(ResultHolder<List<SongBookSongsInfo>> data) {
        // A null holder, a null list or an unsuccessful result leaves the fragment's data
        // unchanged. A successful empty list is still passed on.
        if ((data != null) && (data.getData() != null)) {
            if (data.isSuccess()) {
                List successData = data.getData();
                fragment.loadStatusData(successData);
            }
        }
    }

    @Override
    public final Context getContext() {
        return this.fragment.getActivity();
    }
}
