/*
 * Mirrors song loading onto the songs fragment's progress view, showing it when loading starts and
 * hiding it when loading ends.
 */
package com.yy.ent.whistle.mobile.ui.singers;

import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.ui.common.MusicListCallback;

final class SongProgressListener implements MusicListCallback {
    final ArtistSongsFragment fragment;

    SongProgressListener(ArtistSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingStart() {
        this.fragment.showProgress();
    }

    @Override
    public final void onSongSelected(PlaySong song) {
    }

    @Override
    public final void onLoadingEnd() {
        this.fragment.hideProgress();
    }
}
