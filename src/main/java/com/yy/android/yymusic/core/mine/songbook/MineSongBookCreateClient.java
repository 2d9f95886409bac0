/*
 * Callback contract fired when a song book has been created, carrying its type string and details.
 */
package com.yy.android.yymusic.core.mine.songbook;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

/**
 * @desc 创建歌单
 */
public interface MineSongBookCreateClient extends CoreClient {

    /**
     * Must match the method name below, because callbacks are named by string.
     */
    public static final String CREATE_SONG_BOOK = "onCreateSongBook";

    void onCreateSongBook(String songType, SongBookInfo songBookInfo);
}
