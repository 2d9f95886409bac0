/*
 * Loads the recently played songs for ChooseRecentlySongsFragment. Creating the loader shows the
 * fragment's loading state, and both handleData and handleError hide it again. A successful,
 * non-empty holder has its list converted by the fragment's getSongList before being shown with
 * loadData.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.RecentlySongLoader;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class RecentlySongsCallback extends ResultLoaderCallback<List<SongStatus>> {

    private final ChooseRecentlySongsFragment fragment;

    RecentlySongsCallback(ChooseRecentlySongsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Delegates to the one-argument constructor; the byte value plays no part.
     */
    RecentlySongsCallback(ChooseRecentlySongsFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public Loader<LoaderResult<ResultHolder<List<SongStatus>>>> onCreateLoader(int id, Bundle args) {
        // The fragment's activity serves both as the loader context and, through getContext, as
        // the callback's context.
        fragment.showLoading();
        return new RecentlySongLoader(fragment.getActivity());
    }

    @Override
    public void onLoaderReset() {

    }

    @Override
    public void handleError(Loader<LoaderResult<ResultHolder<List<SongStatus>>>> loader, CoreError error) {
        super.handleError(loader, error);
        fragment.hideStatus();
    }

    @Override
    public void handleData(ResultHolder<List<SongStatus>> data) {
        fragment.hideStatus();
        // A null holder, null data or an unsuccessful result skips loadData, so any list already
        // shown stays on screen.
        if (data != null && data.getData() != null && data.isSuccess()) {
            List<SongStatus> songs = data.getData();
            fragment.loadData(fragment.getSongList(songs));
        }
    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }

}
