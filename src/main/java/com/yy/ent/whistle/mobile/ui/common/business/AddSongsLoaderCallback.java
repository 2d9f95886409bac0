/*
 * Loader callback for the "add to listening list" action of SbkAddSongsFragment. It builds a
 * SignOnListAddSongLoader from songs already converted and stored under "songs" in the loader
 * arguments, and it shows or hides the fragment's loading view around the request. On a non-null
 * result it toasts success or failure and asks the fragment to refresh.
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
import com.yy.android.yymusic.core.listen.SignOnListAddSongLoader;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.songbook.song.SongbookSyncResult;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.List;

final class AddSongsLoaderCallback extends ResultLoaderCallback<SongbookSyncResult> {
    final SbkAddSongsFragment fragment;

    AddSongsLoaderCallback(SbkAddSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Context getContext() {
        // Returns the application context rather than the activity, but the fragment must still be
        // attached because getActivity is read first.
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
        SignOnListAddSongLoader result = null;

        // Without arguments no loader is made and the loading view stays as it was.
        if (args != null) {
            fragment.loadingView.setVisibility(View.VISIBLE);

            // SbkItemClickListener puts this list there for loader id 3.
            List<SongBookSongsInfo> songBookSongsInfos = (List<SongBookSongsInfo>)args.getSerializable("songs");
            result = new SignOnListAddSongLoader(fragment.getActivity().getApplicationContext(), songBookSongsInfos);
        }

        return result;
    }

    //Loader请求出错时候会回调此方法
    @Override
    public final void handleError(
            final Loader<LoaderResult<ResultHolder<SongbookSyncResult>>> loader,
            final CoreError e) {
        // The spinner is hidden after the base class has handled the error.
        super.handleError(loader, e);
        fragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void handleData(
            final ResultHolder<SongbookSyncResult> data) {
        fragment.loadingView.setVisibility(View.GONE);

        // A null holder hides the spinner but shows no toast and skips the refresh.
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
