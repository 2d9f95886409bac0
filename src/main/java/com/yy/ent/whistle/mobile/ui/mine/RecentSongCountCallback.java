/*
 * Loader callback bound to a MyMusicLoaderManager that builds its loader from the manager's
 * context. An unsuccessful, null or data-less result, or an unset listener, drops the update
 * without any call. A null count inside the data is sent as 0.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.RecentlySongCountLoader;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

/**
 * Loads the recent song count and forwards it to the manager's listener as a history change.
 */
final class RecentSongCountCallback extends ResultLoaderCallback<SongBookDeleteResult> {
    final MyMusicLoaderManager outer;

    private RecentSongCountCallback(MyMusicLoaderManager outerThis) {
        this.outer = outerThis;
    }

    /**
     * The byte argument is not read; this constructor only delegates to the private one.
     */
    RecentSongCountCallback(MyMusicLoaderManager outerThis, byte b) {
        this(outerThis);
    }

    @Override
    public final void handleData(ResultHolder<SongBookDeleteResult> data) {
        if (data != null && data.isSuccess() && this.outer.listener != null && data.getData() != null) {
            // The result type is SongBookDeleteResult, and only its Integer count is used here.
            this.outer.listener.onHistoryChanged(data.getData().getCount() == null ? 0 : data.getData().getCount().intValue());
        }
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongBookDeleteResult>>> onCreateLoader(int id, Bundle args) {
        return new RecentlySongCountLoader(this.outer.context);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final Context getContext() {
        return this.outer.context;
    }
}
