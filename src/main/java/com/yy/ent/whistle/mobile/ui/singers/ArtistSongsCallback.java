/*
 * Loader callback that fetches one artist's songs for ArtistSongsFragment and drives that
 * fragment's status views. onCreateLoader first shows loading, then builds a SongsLoader for the
 * fragment's artistId. The result arrives through handleError or handleData, and both paths hide
 * the status view again.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.singer.loader.SongsLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class ArtistSongsCallback extends ResultLoaderCallback<List<SongStatus>> {

    final ArtistSongsFragment artistFragment;

    ArtistSongsCallback(ArtistSongsFragment artistFragment) {
        super();
        this.artistFragment = artistFragment;
    }

    /**
     * The byte argument is ignored, so this form behaves exactly like the one-argument
     * constructor.
     */
    ArtistSongsCallback(ArtistSongsFragment artistFragment, byte unused) {
        this(artistFragment);
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<List<SongStatus>>>> onCreateLoader(int id,
            Bundle args) {
        artistFragment.showLoading();
        // The loader is handed the application context, so it keeps no reference to the fragment's
        // activity.
        return new SongsLoader(artistFragment.getActivity().getApplicationContext(),
                artistFragment.artistId);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleError(
            Loader<LoaderResult<ResultHolder<List<SongStatus>>>> loader, CoreError error) {
        super.handleError(loader, error);
        artistFragment.hideStatus();
    }

    @Override
    public final void handleData(ResultHolder<List<SongStatus>> result) {
        artistFragment.hideStatus();
        // A result that is not successful is shown as a network error rather than as an empty
        // list.
        if (result.isSuccess()) {
            artistFragment.loadSongs(result.getData());
        } else {
            artistFragment.showNetworkErr();
        }
    }

    @Override
    public final Context getContext() {
        return artistFragment.getActivity();
    }

}
