/*
 * Loader callback for loader 2, which creates a song book named by the "songBookName" argument.
 * When creation succeeds and returns a book, it restarts loader 1 with that book's id so the
 * fragment's songs go straight into the new book. Any error carried in the result is passed to
 * ExceptionDispatcher, separately from the success branch.
 */
package com.yy.ent.whistle.mobile.ui.common.business;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.loader.SongBookCreateLoader;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SongBookCreateCallback extends ResultLoaderCallback<SongBookInfo> {
    final SbkAddSongsFragment fragment;

    public SongBookCreateCallback(SbkAddSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity().getApplicationContext();
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongBookInfo>>> onCreateLoader(
            int id, Bundle args) {
        SongBookCreateLoader result = null;

        // Without arguments no loader is created and the spinner stays hidden.
        if (args != null) {
            fragment.loadingView.setVisibility(View.VISIBLE);

            SongBookInfo songBook = new SongBookInfo();
            songBook.setSongBookName(args.getString("songBookName"));
            //创建loader
            result = new SongBookCreateLoader(fragment.getActivity().getApplicationContext(), songBook, false, true);
        }

        return result;
    }

    /**
     * Reset leaves the loading view untouched, unlike the add-songs callbacks.
     */
    @Override
    public final void onLoaderReset() {
    }

    //Loader请求出错时候会回调此方法
    @Override
    public final void handleError(
            final Loader<LoaderResult<ResultHolder<SongBookInfo>>> loader,
            final CoreError e) {
        super.handleError(loader, e);
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void handleData(final ResultHolder<SongBookInfo> data) {
        fragment.loadingView.setVisibility(View.GONE);

        SongBookInfo songBook;

        // All three checks must pass; a successful holder with null data chains nothing.
        if (data != null && data.getData() != null && data.isSuccess()) {
            songBook = data.getData();

            //创建完歌单紧接着添加歌曲到该歌单下
            Bundle args1 = new Bundle(1);
            args1.putString("songBookId", songBook.getSongBookId());
            fragment.restartLoader(true, 1, args1, fragment.addSongsCallback);
        }

        // This is checked separately, so a holder that carries both data and an error still has
        // its error dispatched.
        if (data != null && data.getError() != null) {
            ExceptionDispatcher.handle(fragment.getActivity().getApplicationContext(), data.getError());
        }
    }
}
