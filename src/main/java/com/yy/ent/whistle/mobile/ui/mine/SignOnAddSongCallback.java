/*
 * Loader callback that adds songs through SignOnListAddSongLoader for SongsListFragment and
 * reports the outcome in a toast. Progress is shown when the loader is created and hidden on
 * reset, on error and on data.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.listen.SignOnListAddSongLoader;
import com.yy.android.yymusic.core.songbook.song.SongbookSyncResult;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class SignOnAddSongCallback extends ResultLoaderCallback<SongbookSyncResult> {
    final SongsListFragment fragment;


    private SignOnAddSongCallback(SongsListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is unused and only forwards to the private constructor.
     */
    SignOnAddSongCallback(SongsListFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongbookSyncResult>>> onCreateLoader(int id, Bundle args) {
        this.fragment.showProgress();
        // Only the "songs" argument is read, and no target id is passed, unlike
        // SbkAddSongsCallback. Null args give the loader a null list.
        List songs = args == null ? null : (List) args.getSerializable("songs");
        return new SignOnListAddSongLoader(this.fragment.getActivity(), songs);
    }

    @Override
    public final void onLoaderReset() {
        this.fragment.hideProgress();
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<SongbookSyncResult>>> loader, CoreError error) {
        // The base handler runs first, then progress is hidden so an error leaves no indicator
        // showing.
        super.handleError(loader, error);
        this.fragment.hideProgress();
    }

    @Override
    public final void handleData(ResultHolder<SongbookSyncResult> data) {
        this.fragment.hideProgress();
        // Only the success flag is checked; the sync result itself is not read before the
        // add_room_list toast is chosen.
        if (data.isSuccess()) {
            ToastUtil.show(this.fragment.getActivity(), R.string.add_room_list_success);
        } else {
            ToastUtil.show(this.fragment.getActivity(), R.string.add_room_list_fail);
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
