package com.yy.android.yymusic.core.mine.song;

import com.yy.android.bass.core.CoreClient;

/**
 * 用于通知我听UI层的数据发生了变化
 *
 */
public interface MineContentResolverClient extends CoreClient {
    /**
     * Equals the method name below and is passed as the method name when clients are notified.
     */
    public static final String MINE_DB_UPDATE_METHOD = "onMineDbStateChanged";

    void onMineDbStateChanged(MineContentResolverClient$DB_STATE_CHANGED_FLAG changedFlag);
}
