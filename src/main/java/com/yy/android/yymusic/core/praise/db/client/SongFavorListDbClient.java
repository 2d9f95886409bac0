/*
 * Callback delivering favourite songs read from the database: the song book record plus its song
 * entries, both tagged with the caller's key. The constant string must stay equal to the method
 * name.
 */
package com.yy.android.yymusic.core.praise.db.client;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.List;

public abstract interface SongFavorListDbClient extends CoreClient {
    public static final String METHOD_GET_FAVOR_SONG_LIST = "onGetFavorSongListFromDb";

    public abstract void onGetFavorSongListFromDb(String key, SongBookInfo songBook, List<SongBookSongsInfo> songs);
}
