/*
 * Loader callback that fetches a song book's details for SongBookSongGroupFragment and pushes the
 * result back into that fragment. Creating the loader shows the loading row and disables the right
 * action bar button until fillSongBookDetails re-enables it. A reset empties the list, and
 * delivered data either fills the screen or shows the load-failure row.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.songbook.loader.SbkStatusSongDetailsLoader;
import com.yy.android.yymusic.core.songbook.result.SongbookLoadResult;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class SongBookLoaderCallback extends ResultLoaderCallback<SongbookLoadResult> {
    final SongBookSongGroupFragment fragment;

    SongBookLoaderCallback(SongBookSongGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongbookLoadResult>>> onCreateLoader(int id, Bundle args) {
        fragment.showLoading();
        // Disabled here so the options menu cannot open while the load runs, because
        // showOptionsMenu checks this flag.
        fragment.customActionBar.setRightEnabled(false);
        return new SbkStatusSongDetailsLoader(fragment.getActivity(), fragment.songGroupId);
    }


    @Override
    public final void onLoaderReset() {
        fragment.adapter.clearItems();
        fragment.adapter.notifyDataSetChanged();
        fragment.hideProgress();
    }

    @Override
    public final void handleData(ResultHolder<SongbookLoadResult> result) {
        List<SongStatus> songs;
        // A null holder, a null payload or an unsuccessful result each count as failure.
        if (result == null || result.getData() == null || !result.isSuccess()) {
            fragment.showLoadFail();
        } else {
            songs = result.getData().getSongStatuses();
            fragment.fillSongBookDetails(result.getData().getSongBookInfo(), songs, result.getData().getSongBookType());
        }

    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }

}
