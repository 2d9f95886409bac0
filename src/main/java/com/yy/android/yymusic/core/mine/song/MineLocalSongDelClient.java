/*
 * Callback reporting whether deleting local songs succeeded. The constant holds the callback
 * method's name and must match it.
 */
package com.yy.android.yymusic.core.mine.song;

import com.yy.android.bass.core.CoreClient;

/**
 *
 * 用于向UI层通知本地歌曲删除状态的消息接口
 *
 */
public interface MineLocalSongDelClient extends CoreClient {

    public static final String MINE_LOCAL_SONG_DEL = "onMineLocalSongsDel";

    public void onMineLocalSongsDel(boolean result);

}
