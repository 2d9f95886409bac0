/*
 * Callback contract delivering the result of editing a song book.
 */
package com.yy.android.yymusic.core.mine.songbook;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.SongbookResult;

/**
 * @desc 编辑歌单，结果是否等同于更新
 */
public interface MineSongBookUpdateClient extends CoreClient {

    /**
     * Must equal the method name below, because callbacks are looked up by this string.
     */
    public static final String UPDATE_BACK = "onUpdateBack";

    /**
     * @desc 编辑歌单，结果是否等同于更新
     */

    void onUpdateBack(SongbookResult result);
}
