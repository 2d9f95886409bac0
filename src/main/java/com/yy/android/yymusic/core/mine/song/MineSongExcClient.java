/*
 * Callback reporting a database operation's boolean outcome. The constant repeats the method name.
 */
package com.yy.android.yymusic.core.mine.song;

import com.yy.android.bass.core.CoreClient;

/**
 *
 * 用于向UI层通知歌曲执行结果
 *
 *
 */
public interface MineSongExcClient extends CoreClient {

    public static final String EXC_RESULT = "onExcDbResult";

    public void onExcDbResult(boolean result);
}
