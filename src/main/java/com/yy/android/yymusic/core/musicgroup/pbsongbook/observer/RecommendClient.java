package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import com.yy.android.bass.core.CoreClient;

public interface RecommendClient extends CoreClient {
    /**
     * Same value as the PSBookClient constant; it holds the name of onDataChanged below.
     */
    String METHOD_DATA_CHANGED = "onDataChanged";

    /**
     * @param songBookId
     *            歌单
     * @param songId
     *            歌曲Id
     * @param recommendId
     *            推荐Id
     */
    void onDataChanged(String songBookId, String songId, String recommendId);

}
