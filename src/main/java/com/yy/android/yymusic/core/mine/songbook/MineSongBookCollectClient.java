/*
 * Callback contract for the result of collecting or uncollecting a song book.
 */
package com.yy.android.yymusic.core.mine.songbook;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.IntegerResult;

public interface MineSongBookCollectClient extends CoreClient {

    /**
     * Holds the exact name of the callback below, so it must change together with that method.
     */
    public static final String COLLECT_SONG_BOOK = "onCollectSongBook";

    /**
     * @desc 收藏或者不收藏歌曲,响应结果
     */
    void onCollectSongBook(IntegerResult result, boolean mark);
}
