/*
 * Receives a song's base info once it has been loaded.
 */
package com.yy.ent.whistle.mobile.ui.common;

import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;

public interface SongInfoCallback {
    void onSongInfo(SongBaseInfo songBaseInfo);
}
