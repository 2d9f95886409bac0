package com.yy.android.yymusic.core.mine.song;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;

import java.util.List;

/**
 * 用于向UI层发送消息，通知上层我听的下载歌曲数据库事件发生
 *
 */
public interface MineDownloadSongClient extends CoreClient {

    /**
     * Equals the method name below, spelling included; keep the two in step.
     */
    public static final String GET_TOP_SONG = "oGetTopToBeDownloadSong";

    /**
     *
     * @param song
     *            , if song==null then no song to be download.
     */
    void oGetTopToBeDownloadSong(SongBaseInfo song);

    void onGetAllToBeDownloadSongs(List<SongBaseInfo> songs);
}
