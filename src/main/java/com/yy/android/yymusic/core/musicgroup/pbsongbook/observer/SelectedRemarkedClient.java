/*
 * Callback contract signalling that a preferred recommendation was picked in the song book with
 * the given id.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import com.yy.android.bass.core.CoreClient;

public interface SelectedRemarkedClient extends CoreClient {
    String METHOD_ON_SELECTED = "onSelectedSong";

    /**
     * 歌单中选中优选推荐
     * 
     * @param songBookId
     *            歌单Id
     */
    void onSelectedSong(String songBookId);

}
