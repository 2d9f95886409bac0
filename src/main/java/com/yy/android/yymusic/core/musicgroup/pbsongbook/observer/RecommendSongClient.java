/*
 * Callback contract for adding a song and for removing it, with both method names also kept as
 * string constants.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;

public interface RecommendSongClient extends CoreClient {
    String METHOD_ADD_SONG = "addSong";
    String METHOD_REMOVE_SONG = "removeSong";

    void addSong(SongBaseInfo song);

    void removeSong();
}
