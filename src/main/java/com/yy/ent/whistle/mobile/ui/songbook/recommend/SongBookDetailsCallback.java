/*
 * Loads a song book's details for ChooseSbkSongsFragment and shows its songs. Creating the loader
 * shows the loading state, and handleData and handleError both hide it again. The fragment's
 * songBookId and isPublic are read when the loader is created, so they must already be set at that
 * point.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.songbook.model.SongBookDetails;
import com.yy.android.yymusic.core.songbook.loader.SongBookDetailsLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class SongBookDetailsCallback extends ResultLoaderCallback<SongBookDetails> {

    private final ChooseSbkSongsFragment fragment;

    SongBookDetailsCallback(ChooseSbkSongsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte parameter is discarded, and construction is identical to the one-argument form.
     */
    SongBookDetailsCallback(ChooseSbkSongsFragment fragment, byte unused) {
        this(fragment);
    }

    @Override
    public Loader<LoaderResult<ResultHolder<SongBookDetails>>> onCreateLoader(int id, Bundle args) {
        fragment.showLoading();
        // Changing the fragment's songBookId or isPublic after this point does not affect a loader
        // that has already been created.
        return new SongBookDetailsLoader(fragment.getActivity(), fragment.songBookId, fragment.isPublic);
    }

    @Override
    public void onLoaderReset() {

    }

    @Override
    public void handleError(Loader<LoaderResult<ResultHolder<SongBookDetails>>> loader, CoreError error) {
        super.handleError(loader, error);
        fragment.hideStatus();
    }

    @Override
    public void handleData(ResultHolder<SongBookDetails> data) {
        fragment.hideStatus();
        // The holder, its details and the success flag must all pass before the song list is
        // handed over. Otherwise only the status is hidden.
        if (data != null && data.getData() != null && data.isSuccess()) {
            // The song list is passed on without a type parameter, so nothing here checks the type
            // of its elements.
            List songs = data.getData().getSongs();
            fragment.loadData(songs);
        }
    }

    @Override
    public Context getContext() {
        return fragment.getActivity();
    }

}
