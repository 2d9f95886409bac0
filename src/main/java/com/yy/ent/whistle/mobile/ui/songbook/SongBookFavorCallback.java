/*
 * Runs the favor or unfavor request for a public song book and reports the result back to
 * PublicSongBookFragment. SongBookDetailListener.onFavorToggled restarts loader 3 with a
 * "favorAction" boolean. onCreateLoader then shows the fragment's progress and builds a
 * SongBookFavorLoader from that flag plus the fragment's current song book info and songs. Both
 * handleError and handleData hide the progress again, and only a successful result that carries
 * data updates the favor state.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.songbook.model.SongBookFavorResult;
import com.yy.android.yymusic.core.songbook.loader.SongBookFavorLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SongBookFavorCallback extends ResultLoaderCallback<SongBookFavorResult> {
    private String songBookId;
    
    private Context context;
    
    final PublicSongBookFragment fragment;
    
    @Override
    public final Loader<LoaderResult<ResultHolder<SongBookFavorResult>>> onCreateLoader(final
        int id, final Bundle to) {
        Loader<LoaderResult<ResultHolder<SongBookFavorResult>>> loader = null;
        // A null bundle creates no loader and shows no progress. fragment.assembler must be set
        // here, because its song book info and songs are passed to the loader.
        if (to != null) {
            fragment.showProgress();
            boolean isFavor = to.getBoolean("favorAction");
            loader = new SongBookFavorLoader(context, songBookId, isFavor, true, 
                fragment.assembler.getSongBookInfo(), fragment.assembler.getSongBookSongs());
        }
        return loader;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final void onLoaderReset() {

    }

    @Override
    public final void handleError(
        final Loader<LoaderResult<ResultHolder<SongBookFavorResult>>> loader, 
        final CoreError error) {
        super.handleError(loader, error);
        fragment.hideProgress();
    }

    @Override
    public final void handleData(final ResultHolder<SongBookFavorResult> response) {
        fragment.hideProgress();
        // A failed, null or empty response leaves the fragment's favor state as it was.
        if (response != null && response.isSuccess() && response.getData() != null) {
            boolean isFollow = response.getData().isFavored();
            fragment.updatePSbkFavor(isFollow);
        }
    }
    
    /**
     * 构造方法
     * @param context Context对象
     * @param songBookId 公开歌单的ID
     */
    public SongBookFavorCallback(PublicSongBookFragment fragment, Context context, 
        String songBookId) {
        this.fragment = fragment;
        this.context = context;
        this.songBookId = songBookId;
    }
    
}
