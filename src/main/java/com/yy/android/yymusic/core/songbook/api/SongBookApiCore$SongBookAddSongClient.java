package com.yy.android.yymusic.core.songbook.api;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.IntegerResult;

/**
 * Callback for adding songs to a song book; METHOD_ADD_SONG must equal the method name below.
 */
public interface SongBookApiCore$SongBookAddSongClient extends CoreClient {
        /** 添加歌曲到歌单 */
        String METHOD_ADD_SONG = "onAddSongToSongBook";

        void onAddSongToSongBook(String songId, String songBookId, String userId, IntegerResult result);
}
