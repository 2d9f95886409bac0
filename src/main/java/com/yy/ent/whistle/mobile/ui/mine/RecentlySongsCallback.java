/*
 * Loader callback that fetches recently played songs for RecentlyMusicFragment. Creating the
 * loader shows the fragment's loading state. Both the error path and the data path hide that state
 * and then fill the list, passing null when nothing usable came back.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.loader.RecentlySongLoader;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class RecentlySongsCallback extends ResultLoaderCallback<List<SongStatus>> {
    final RecentlyMusicFragment fragment;

    private RecentlySongsCallback(RecentlyMusicFragment fragment) {
        this.fragment = fragment;
    }

    RecentlySongsCallback(RecentlyMusicFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<List<SongStatus>>>> onCreateLoader(int id, Bundle args) {
        this.fragment.showLoading();
        return new RecentlySongLoader(this.fragment.getActivity());
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<List<SongStatus>>>> loader, CoreError error) {
        // The base handler runs first. Then the loading state is cleared and the list gets null,
        // the same outcome as an unsuccessful result.
        super.handleError(loader, error);
        this.fragment.hideStatus();
        this.fragment.fillListView(null);
    }

    @Override
    public final void handleData(ResultHolder<List<SongStatus>> data) {
        this.fragment.hideStatus();
        // A null holder, a null list or an unsuccessful flag all count as failure and are logged.
        // A successful empty list is still passed through.
        if ((data == null) || (data.getData() == null) || (!data.isSuccess())) {
            this.fragment.fillListView(null);
            Logger2.i(this, "查询我喜欢的歌单失败");
        } else {
            this.fragment.fillListView(data.getData());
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
