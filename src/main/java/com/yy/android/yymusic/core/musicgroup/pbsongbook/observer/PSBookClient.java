/*
 * Callback contract for a change to one song book's data, with the method name also kept as a
 * string constant.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import com.yy.android.bass.core.CoreClient;

public interface PSBookClient extends CoreClient {
    String METHOD_DATA_CHANGED = "onDataChanged";

    /**
     * 歌单数据改变
     * 
     * @param appId
     * @param songBookId
     *            歌单
     */
    void onDataChanged(String appId, String songBookId);

}
