/*
 * Loader callback that adds songs to a song book for SongsListFragment and reports the outcome in
 * a toast. onCreateLoader shows the progress indicator and reads the song book id and song list
 * from the arguments. Reset, error and data each hide the indicator again.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.songbook.song.SbkAddSongsLoader;
import com.yy.android.yymusic.core.songbook.song.SongbookSyncResult;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class SbkAddSongsCallback extends ResultLoaderCallback<SongbookSyncResult> {
    final SongsListFragment fragment;

    private SbkAddSongsCallback(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is unused and only forwards to the private constructor.
     */
    SbkAddSongsCallback(SongsListFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongbookSyncResult>>> onCreateLoader(int id, Bundle args) {
        // With null args, both the song book id and the song list stay null and are passed to the
        // loader that way.
        String songbookId = null;
        List songs = null;
        this.fragment.showProgress();
        if (args != null) {
            songbookId = args.getString("songBookId");
            songs = (List) args.getSerializable("songs");
        }

        return new SbkAddSongsLoader(this.fragment.getActivity(), songs, songbookId);
    }

    @Override
    public final void onLoaderReset() {
        this.fragment.hideProgress();
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<SongbookSyncResult>>> loader, CoreError error) {
        // Progress is hidden after the base handler runs, so an error does not leave the indicator
        // showing.
        super.handleError(loader, error);
        this.fragment.hideProgress();
    }

    @Override
    public final void handleData(ResultHolder<SongbookSyncResult> data) {
        this.fragment.hideProgress();
        // isSuccess alone picks the toast; the returned SongbookSyncResult is not read.
        if (data.isSuccess()) {
            ToastUtil.show(this.fragment.getActivity(), R.string.collect_song_book_success);
        } else {
            ToastUtil.show(this.fragment.getActivity(), R.string.collect_song_book_fail);
        }
    }

    @Override
    public final Context getContext() {
        return this.fragment.getActivity();
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }
}
