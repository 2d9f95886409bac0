/*
 * Callbacks that deliver three song counts to the UI: local, download and recently played. Each
 * constant holds the name of one callback method and must match it exactly.
 */
package com.yy.android.yymusic.core.mine.song;

import com.yy.android.bass.core.CoreClient;

/**
 *
 * 用于向UI层发送消息，通知上层我听的歌曲数量
 *
 */
public interface MineSongsCountDBClient extends CoreClient {
    public static final String GET_LOCAL_SONGS_COUNT = "onGetLocalSongsCount";
    public static final String GET_DOWNLOAD_SONGS_COUNT = "onGetDownloadSongsCount";
    public static final String GET_RECENTLY_SONGS_COUNT = "onGetRecentlySongsCount";

    public void onGetLocalSongsCount(int result);

    public void onGetDownloadSongsCount(int result);

    public void onGetRecentlySongsCount(int result);
}
