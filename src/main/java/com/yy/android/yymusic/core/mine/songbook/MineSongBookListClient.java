/*
 * Callback contract delivering the server's segmented song-book list; MineSongBookDB implements it
 * to cache that list.
 */
package com.yy.android.yymusic.core.mine.songbook;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.discover.SongbookSegmentResult;

/**
 * @desc 获取收藏的sectionlist
 */
public interface MineSongBookListClient extends CoreClient {

    /**
     * Must equal the method name below, since the name is the dispatch key.
     */
    public static final String GET_SONG_BOOK_LIST = "onGetSongBookList";

    /**
     * @desc 获取sectionlist
     */
    void onGetSongBookList(SongbookSegmentResult songbookSegmentResult);
}
