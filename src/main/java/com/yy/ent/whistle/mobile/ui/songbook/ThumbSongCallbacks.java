/*
 * Loader callbacks that thumb up, or undo a thumb-up on, a song in the fragment's public song
 * book. onCreateLoader stores the action direction and the song from its args, and handleData
 * later reads them. On a result, handleData re-requests the user's personal thumb states; after a
 * thumb-up it also restarts loader 4 with praiseLoaderCallback to refresh the counts.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.ThumbPSbkSongLoader;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.ThumbSongResult;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class ThumbSongCallbacks extends ResultLoaderCallback<ThumbSongResult> {
    final PublicSongBookFragment fragment;

    /**
     * isThumbUp and song are shared between onCreateLoader and handleData, and they always reflect
     * the most recently created loader.
     */
    private boolean isThumbUp;

    private SongBaseInfo song;

    private Context context;

    public ThumbSongCallbacks(PublicSongBookFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<ThumbSongResult>>> onCreateLoader(int id, Bundle args) {
        ThumbPSbkSongLoader loader = null;
        // When args is null, no loader is built and null is returned.
        if (args != null) {
            isThumbUp = args.getBoolean("upAction");
            song = (SongBaseInfo) args.getSerializable("song");
            String songId = song != null ? song.getSongId() : null;
            loader = new ThumbPSbkSongLoader(fragment.getActivity(), "2000", fragment.songBookId, songId, isThumbUp);
        }
        return loader;
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleData(ResultHolder<ThumbSongResult> result) {
        // A null result is handled the same as a success. A failed result does nothing.
        if (result == null || result.isSuccess()) {
            fragment.reqPersonalThumbSongs(fragment.assembler.getSongStatuses());

            // 赞歌曲成功后尝试更新赞数
            if (isThumbUp) {
                // Capacity 2 matches the two entries, "isPraise" and "song", that the praise
                // loader receives.
                Bundle bundle = new Bundle(2);
                bundle.putBoolean("isPraise", isThumbUp);
                bundle.putSerializable("song", song);

                fragment.restartLoader(true, 4, bundle, fragment.praiseLoaderCallback);
            }
        }
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }
}
