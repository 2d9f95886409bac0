/*
 * Client callback that reports whether a database operation succeeded; EXC_RESULT holds that
 * method's name.
 */
package com.yy.android.yymusic.core.mine;

import com.yy.android.bass.core.CoreClient;

public interface MineRecentlySongsExcClient extends CoreClient {
    String EXC_RESULT = "onExcDbResult";

    void onExcDbResult(boolean success);
}
