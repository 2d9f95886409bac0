/*
 * Adds one song to a given song book with an SbkAddSongsLoader and reports the outcome through
 * SearchFragment. The song book id is fixed at construction, while the song comes from the Bundle
 * in each onCreateLoader. handleData hides progress, shows a success or failure toast, and on
 * success asks the fragment to reload for the added song id.
 */
package com.yy.ent.whistle.mobile.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.songbook.song.SbkAddSongsLoader;
import com.yy.android.yymusic.core.songbook.song.SongbookSyncResult;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

import java.util.ArrayList;
import java.util.List;

final class SongBookAddCallback extends ResultLoaderCallback<SongbookSyncResult> {
    /**
     * Set in onCreateLoader and read in handleData, so if loads overlap the later one overwrites
     * it.
     */
    private String songId;
    final SearchFragment fragment;
    private String songBookId;

    /**
     * songBookId is the target song book id, fixed for this callback's lifetime.
     */
    public SongBookAddCallback(SearchFragment searchFragment, String songBookId) {
        super();
        this.fragment = searchFragment;
        this.songBookId = songBookId;
    }

    @Override
    public final void handleData(ResultHolder<SongbookSyncResult> resultHolder) {
        this.fragment.hideProgress();
        // A null holder only hides progress and shows no toast.
        if (resultHolder != null) {
            if (resultHolder.isSuccess()) {
                ToastUtil.show(this.fragment.getActivity(), R.string.add_song_to_sbk_success);
                // songId is the one taken in onCreateLoader, so the refresh is for the song just
                // added.
                this.fragment.loadDataAfterAddToSbk(this.songId);
                return;
            }
            ToastUtil.show(this.fragment.getActivity(), R.string.song_book_create_song_failed);
        }
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SongbookSyncResult>>> onCreateLoader(int i, Bundle bundle) {
        // Progress shows as soon as the load is created; handleData hides it.
        this.fragment.showProgress();
        // A one-item list, since the loader takes a list but only one song is added per load.
        List<SongBookSongsInfo> arrayList = new ArrayList<>(1);
        if (bundle != null) {
            // The Bundle must hold a SongBookSongsInfo under song; without a Bundle the list stays
            // empty and songId keeps its earlier value.
            SongBookSongsInfo songBookSongsInfo = (SongBookSongsInfo) bundle.getSerializable("song");
            this.songId = songBookSongsInfo.getSongId();
            arrayList.add(songBookSongsInfo);
        }
        return new SbkAddSongsLoader(this.fragment.getActivity(), arrayList, this.songBookId);
    }

    @Override
    public final Context getContext() {
        // The activity is fetched on each call, so this returns null while the fragment is
        // detached.
        return this.fragment.getActivity();
    }

    @Override
    public final void onLoaderReset() {
        // Reset and error also hide progress, so the spinner shown in onCreateLoader is cleared on
        // every way a load can end.
        this.fragment.hideProgress();
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<SongbookSyncResult>>> loader, CoreError coreError) {
        super.handleError(loader, coreError);
        this.fragment.hideProgress();
    }
}
