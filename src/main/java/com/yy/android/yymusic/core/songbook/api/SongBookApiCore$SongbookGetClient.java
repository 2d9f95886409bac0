package com.yy.android.yymusic.core.songbook.api;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.SongbookResult;

/**
 * Callback for a fetched song book; METHOD must equal the callback method's name.
 */
public interface SongBookApiCore$SongbookGetClient extends CoreClient {
        /** 获取歌单方法 */
        String METHOD = "onGetSongbook";
        void onGetSongbook(String id, SongbookResult result);
    }
