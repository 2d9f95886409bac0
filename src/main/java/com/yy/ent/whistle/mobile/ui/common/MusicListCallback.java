package com.yy.ent.whistle.mobile.ui.common;

import com.yy.android.yymusic.core.play.convert.PlaySong;

/**
 * Told by SingleSongHandler when a song action starts and ends its loading, and which song a menu
 * action without its own handling was chosen for.
 */
public interface MusicListCallback {

    void onLoadingStart();

    void onLoadingEnd();

    void onSongSelected(PlaySong song);
}
