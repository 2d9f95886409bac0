package com.yy.android.yymusic.core.mine.songbook;

import com.yy.android.bass.core.CoreClient;

public interface MineSongBookTypeClient extends CoreClient {
    /**
     * Besides the values below, QuerySongBookTypeTask also sends 0 when its query fails.
     */
    public static final String GET_SONG_BOOK_TYPE = "onGetSongBookType";

    /**
     * 获取songbook type的回调方法
     * 
     * @param type <br/>
     *            0--未收藏 <br/>
     *            1--收藏 <br/>
     *            2--创建
     */
    public void onGetSongBookType(int type);
}
