/*
 * Loader callbacks that fetch a song's base info by id and pass it to whichever SongInfoCallback
 * is currently set. The listener must be set with setListener before data arrives, or the result
 * is dropped.
 */
package com.yy.ent.whistle.mobile.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.base.loaders.SongDetailsLoader;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SongDetailsCallbacks extends
        ResultLoaderCallback<SongBaseInfo> {

    private SongInfoCallback listener;
    final SingleSongHandler handler;

    SongDetailsCallbacks(SingleSongHandler singleSongHandler) {
        handler = singleSongHandler;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongBaseInfo>>> onCreateLoader(
            int id, Bundle args) {
        // Without args, an empty song id is passed to the loader rather than null.
        String songId = args != null ? args.getString("songId") : "";
        return new SongDetailsLoader(handler.activity, songId);
    }

    @Override
    public final void onLoaderReset() {
        // DO NOTHING
    }

    @Override
    public final void handleData(ResultHolder<SongBaseInfo> result) {
        // A result is dropped silently if there is no holder, no data or no listener set.
        if (result != null && result.getData() != null && listener != null) {
            listener.onSongInfo(result.getData());
        }
    }

    /**
     * Replacing the listener lets one loader feed different actions; only the latest listener set
     * receives the next result.
     */
    public final void setListener(SongInfoCallback listener) {
        this.listener = listener;
    }

    @Override
    public final Context getContext() {
        return handler.activity;
    }
}
