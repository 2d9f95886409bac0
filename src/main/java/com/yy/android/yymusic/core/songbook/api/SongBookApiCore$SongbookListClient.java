package com.yy.android.yymusic.core.songbook.api;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.SongbookListResult;

/**
 * Callback for a user's song book list; METHOD must equal the callback method's name.
 */
public interface SongBookApiCore$SongbookListClient extends CoreClient {
        /** 获取用户歌单列表方法 */
        String METHOD = "onGetSongbookList";
        void onGetSongbookList(String userId, SongbookListResult result);
}
