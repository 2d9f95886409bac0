/*
 * Connects DownloadedMusicFragment to a DownloadedSongsLoader. Creating the loader shows the
 * loading state, and both the data and the error paths hide it again and fill the list. Only a
 * non-null, successful holder with non-null data fills real songs; every other outcome fills the
 * list with null.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.DownloadedSongsLoader;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class DownloadedLoaderCallback extends ResultLoaderCallback<List<SongStatus>> {

    final DownloadedMusicFragment fragment;

    DownloadedLoaderCallback(DownloadedMusicFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final Loader<LoaderResult<ResultHolder<List<SongStatus>>>> onCreateLoader(int id, Bundle args) {
        // The loading view is shown before the loader exists, so handleData or handleError must
        // call hideStatus to clear it.
        fragment.showLoading();
        return new DownloadedSongsLoader(fragment.getActivity());
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<List<SongStatus>>>> loader, CoreError error) {
        // The base handling runs first; then the status is cleared and the list is filled with
        // null.
        super.handleError(loader, error);
        fragment.hideStatus();
        fragment.fillListView(null);
    }

    @Override
    public final void handleData(ResultHolder<List<SongStatus>> resultHolder) {
        fragment.hideStatus();
        // A missing holder, missing data or a failed result each lead to the null branch, which
        // also logs a message.
        if (null != resultHolder && null != resultHolder.getData() && resultHolder.isSuccess()) {
            fragment.fillListView(resultHolder.getData());
        } else {
            fragment.fillListView(null);
            Logger2.i(this, "查询我喜欢的歌单失败");
        }
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

}
