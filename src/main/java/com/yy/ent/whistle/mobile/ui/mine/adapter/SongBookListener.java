package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

/**
 * Told when a song book row is clicked, or its menu button.
 */
public interface SongBookListener {

    void onSongBookClick(SongBookInfo songBook);

    void onEmptyClick();
}
