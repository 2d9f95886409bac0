/*
 * Mirrors music list loading on PublicSongBookFragment's progress indicator: the start of loading
 * shows it and the end hides it.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.ui.common.MusicListCallback;

final class SongBookLoadingListener implements MusicListCallback {
    final PublicSongBookFragment fragment;
    
    SongBookLoadingListener(PublicSongBookFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onLoadingStart() {
        fragment.showProgress();
    }
        
    @Override
    public final void onLoadingEnd() {
        fragment.hideProgress();
    }

    /**
     * Song selection is not handled by this listener.
     */
    @Override
    public final void onSongSelected(final PlaySong currentPlaySong) {
    }


}
