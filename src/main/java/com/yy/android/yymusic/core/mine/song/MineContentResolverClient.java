/*
 * Callback that tells the UI the mine database changed, naming the kind of change with a flag.
 */
package com.yy.android.yymusic.core.mine.song;

import com.yy.android.bass.core.CoreClient;

/**
 * 用于通知我听UI层的数据发生了变化
 *
 */
public interface MineContentResolverClient extends CoreClient {
    /**
     * Holds the callback's method name and is passed as that name to notifyClients, so rename both
     * together.
     */
    public static final String MINE_DB_UPDATE_METHOD = "onMineDbStateChanged";

    void onMineDbStateChanged(DB_STATE_CHANGED_FLAG changedFlag);

    /** What changed in the mine database. */
    enum DB_STATE_CHANGED_FLAG {
        SONGS_ADD_FLAG, SONGS_REMOVE_FLAG, SONGS_UPDATE_FLAG, SONG_BOOK_ADD_FLAG, SONG_BOOK_UPDATE_FLAG
    }
}
