/*
 * Callback contract delivering the result of a song-book tag request.
 */
package com.yy.android.yymusic.core.mine.songbook;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.IntegerResult;

/**
 * @desc 获取歌单标签
 */
public interface MineSongBookTagsClient extends CoreClient {

    /**
     * Must equal the method name below, since it is used as the dispatch key.
     */
    public static final String GET_SONG_BOOK_TAG = "onGetSongBookTag";


    /**
     * @desc 获取歌单标签
     */
    void onGetSongBookTag(IntegerResult result);

}
