/*
 * Loader callback that adds the fragment's songs to one chosen song book. The book id arrives
 * under "songBookId" in the loader arguments, the fragment's songs are converted for that book,
 * and an SbkAddSongsLoader runs the request. The loading view is shown when the loader is made and
 * hidden on data, error or reset. A non-null result toasts success or failure and refreshes the
 * fragment.
 */
package com.yy.ent.whistle.mobile.ui.common.business;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.songbook.song.SbkAddSongsLoader;
import com.yy.android.yymusic.core.songbook.song.SongbookSyncResult;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class SbkAddSongsCallback extends ResultLoaderCallback<SongbookSyncResult> {
    final SbkAddSongsFragment fragment;

    SbkAddSongsCallback(SbkAddSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity().getApplicationContext();
    }

    @Override
    public final void onLoaderReset() {
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongbookSyncResult>>> onCreateLoader(
            int id, Bundle args) {
        SbkAddSongsLoader result = null;

        // No arguments means no loader is made and the spinner is left alone.
        if (args != null) {
            fragment.loadingView.setVisibility(View.VISIBLE);

            // Supplied for loader id 1, either by a list click or by SongBookCreateCallback right
            // after a new book is made.
            String songBookId = args.getString("songBookId");

            // Reads fragment.songs at the moment the loader is created, so onCreateView must
            // already have set the songs.
            List<SongBookSongsInfo> toAddSongs = SongInfoConverter.toSongBookSongsFromInfos(fragment.songs, songBookId);
            //创建loader
            result = new SbkAddSongsLoader(fragment.getActivity().getApplicationContext(), toAddSongs, songBookId);
        }

        return result;
    }

    //Loader请求出错时候会回调此方法
    @Override
    public final void handleError(
            final Loader<LoaderResult<ResultHolder<SongbookSyncResult>>> loader,
            final CoreError e) {
        super.handleError(loader, e);
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void handleData(
            final ResultHolder<SongbookSyncResult> data) {
        fragment.loadingView.setVisibility(View.GONE);

        // A null holder gives no toast and no refresh.
        if (data != null) {
            if( data.isSuccess() ){
                ToastUtil.show(fragment.getActivity().getApplicationContext(),
                        fragment.getString(R.string.collect_song_book_success));
            }else{
                ToastUtil.show(fragment.getActivity().getApplicationContext(),
                        fragment.getString(R.string.collect_song_book_fail));
            }
            fragment.refresh();
        }
    }
}
