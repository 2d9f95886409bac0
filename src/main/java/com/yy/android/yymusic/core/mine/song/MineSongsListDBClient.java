/*
 * Callback that hands the UI a list of mine songs, with a message string that tells which song
 * category the list belongs to. The constant repeats the method name.
 */
package com.yy.android.yymusic.core.mine.song;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;

import java.util.List;

/**
 *
 * 用于向UI层发送消息，通知上层我听的具体歌曲列表
 *
 */
public interface MineSongsListDBClient extends CoreClient {
    public static final String GET_SONGS_LIST = "onGetSongsList";

    /*
     * 获取我听的歌曲回调
     * @param msg flag 区分歌曲类型
     * @param songs 歌曲列表
     */
    public void onGetSongsList(String msg, List<SongBaseInfo> songs);
}
