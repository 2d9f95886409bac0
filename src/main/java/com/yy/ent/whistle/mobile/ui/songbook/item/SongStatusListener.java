package com.yy.ent.whistle.mobile.ui.songbook.item;

import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;

/**
 * Hears the button row under a song of a public song book (SongStatusItem).
 */
public interface SongStatusListener {

    /**
     * The recommend button: the song's recommendations.
     */
    void onRecommendSongClick(SongBaseInfo song);

    /**
     * The more button: the song's menu.
     */
    void onSongStatusChanged(SongStatus songStatus);
}
