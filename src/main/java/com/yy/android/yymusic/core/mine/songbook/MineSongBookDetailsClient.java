/*
 * Callback contract delivering a song book's detail result.
 */
package com.yy.android.yymusic.core.mine.songbook;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.SongbookResult;

public interface MineSongBookDetailsClient extends CoreClient {

    /**
     * Must equal the method name below, as callbacks are chosen by this string.
     */
    public static final String GET_DETAILS_METHOD = "onGetSongBookDetails";

    /**
     * 获取明细的响应
     * 
     * @param result
     */
    public void onGetSongBookDetails(SongbookResult result);

}
