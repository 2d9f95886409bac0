/*
 * Callback contract delivering cached song-book lists grouped in a map of string keys, with a type
 * string.
 */
package com.yy.android.yymusic.core.mine.songbook;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

import java.util.List;
import java.util.Map;

/**
 * @desc 获取收藏的sectionlist
 */
public interface MineSongBookListDBClient extends CoreClient {

    /**
     * Same name as in MineSongBookListClient, but the method here takes a type and a map instead
     * of a server result.
     */
    public static final String GET_SONG_BOOK_LIST = "onGetSongBookList";

    /**
     * @desc 获取缓存歌单列表
     */
    void onGetSongBookList(String type, Map<String, List<SongBookInfo>> result);
}
