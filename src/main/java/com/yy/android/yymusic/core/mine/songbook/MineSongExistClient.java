/*
 * Callback contract reporting whether a song exists in favorites.
 */
package com.yy.android.yymusic.core.mine.songbook;

import com.yy.android.bass.core.CoreClient;

/**
 * @desc 校验歌曲是否存在
 */
public interface MineSongExistClient extends CoreClient {

    public static final String FAVOR_EXIST = "favorExist";

    /**
     * Receives the song id with the answer.
     */
    void favorExist(String songId, boolean exist);

}
