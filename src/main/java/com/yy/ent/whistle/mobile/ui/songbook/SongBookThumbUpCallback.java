/*
 * Loads the current user's thumb-up records for songs of this public song book and hands them to
 * PublicSongBookFragment. The caller passes the song ids in a bundle under "songIds".
 * onCreateLoader builds a ThumbPSbkSongsPersonalLoader from them together with the user id and
 * fragment.songBookId. handleData passes a successful result to fragment.loadThumbData.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.ThumbPSbkSongsPersonalLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SongBookThumbUpCallback extends ResultLoaderCallback<UserThumbUpVo> {
    final PublicSongBookFragment fragment;
    
    private SongBookThumbUpCallback(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Package-visible constructor; the byte argument is ignored.
     */
    SongBookThumbUpCallback(PublicSongBookFragment fragment, byte unused) {
        this(fragment);
    }
    
    @Override
    public final int getDisplayMode() {
        return 1;
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<UserThumbUpVo>>> 
            onCreateLoader(final int id, final Bundle to) {
        Loader<LoaderResult<ResultHolder<UserThumbUpVo>>> loader = null;
        // A null bundle creates no loader.
        if (to != null) {
            String[] songIds = to.getStringArray("songIds");
            loader = new ThumbPSbkSongsPersonalLoader(
                fragment.getActivity(), 
                "2000", 
                UserManager.getInstance().getUserId(), 
                fragment.songBookId, 
                songIds);
        }
        return loader;
    }

    @Override
    public final void onLoaderReset() {

    }

    @Override
    public final void handleData(final ResultHolder<UserThumbUpVo> response) {
        // Null or failed responses are dropped, leaving the fragment's thumb data unchanged.
        // Errors get only the base class handling, since handleError is not overridden here.
        if (response != null && response.isSuccess()) {
            fragment.loadThumbData(response.getData());
        }
    }

}
