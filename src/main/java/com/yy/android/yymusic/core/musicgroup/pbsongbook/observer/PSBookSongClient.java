/*
 * Callback contract for changes to the songs of a song book, with its method name also held as a
 * string constant.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import com.yy.android.bass.core.CoreClient;

public interface PSBookSongClient extends CoreClient {
    String METHOD_DATA_CHANGED = "onPSBookSongChanged";

    /**
     * 歌曲改变
     * @param songBookId
     *            歌单Id
     * @param groupId
     *            群Id
     */
    void onPSBookSongChanged(String songBookId, String groupId);

}
