package com.yy.android.yymusic.core.songbook.api;

import com.yy.android.bass.core.CoreClient;

/**
 * Callback for removing a song; METHOD_DELETE_SONG must stay equal to the method name below.
 */
public interface SongBookApiCore$SongBookDeleteSongClient extends CoreClient {
        /** 从歌单中删除歌曲 */
        String METHOD_DELETE_SONG = "onDeleteSongToSongBook";

        void onDeleteSongToSongBook(String songId, String songBookId, String userId, boolean result);
}
