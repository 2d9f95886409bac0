/*
 * Callback that delivers the recently played songs to the UI along with a message string. The
 * constant matches the method name and must stay equal to it.
 */
package com.yy.android.yymusic.core.mine.song;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;

import java.util.List;

/**
 * 用于向UI层发送消息，通知上层我听的最近播放数据库事件发生
 *
 */
public interface MineRecentPlaySongDBClient extends CoreClient {
    public static final String GET_RECENT_PLAY_SONGS = "onGetRecentPlaySongs";

    public void onGetRecentPlaySongs(String msg, List<RecentlySongInfo> result);
}
