/*
 * Loader callback that removes one song from a song book. The song and the song book id come from
 * the loader arguments under "song" and "songBookId". Progress is shown only when a loader is
 * actually created. It is hidden on data or on error, and a toast appears only when the removal
 * reports true.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.songbook.loader.SbkRemoveSongLoader;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SongRemoveCallback extends ResultLoaderCallback<Boolean> {

    final SongBookSongGroupFragment fragment;

    SongRemoveCallback(SongBookSongGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<LoaderResult<ResultHolder<Boolean>>> onCreateLoader(int action, Bundle args) {
        SbkRemoveSongLoader loader = null;
        // With null arguments no progress is shown and a null loader is returned.
        if (args != null) {
            fragment.showProgress();
            // The song must have been stored with putSerializable as a SongBaseInfo, or the cast
            // fails with ClassCastException.
            SongBaseInfo song = (SongBaseInfo)args.getSerializable("song");
            String sbid = args.getString("songBookId");
            loader = new SbkRemoveSongLoader(fragment.getActivity(), sbid, song);
        }
        return loader;
    }

    @Override
    public void onLoaderReset() {

    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public int getDisplayMode() {
        return 1;
    }

    @Override
    public void handleError(Loader<LoaderResult<ResultHolder<Boolean>>> loader, CoreError coreError) {
        super.handleError(loader, coreError);
        fragment.hideProgress();
    }

    @Override
    public void handleData(ResultHolder<Boolean> result) {
        fragment.hideProgress();
        // A false result hides progress silently, with no toast; only true confirms the deletion.
        if (result.getData()) {
            ToastUtil.show(fragment.getActivity(), R.string.delete_success_tip);
        }
    }
}
