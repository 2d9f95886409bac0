/*
 * Callback contract for favourites-list changes; METHOD_DB_CHANGE equals the callback name and is
 * what SaveSongsTask hands to EventBus.notifyClients.
 */
package com.yy.android.yymusic.core.mine.songbook.model;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.loader.LoaderObserver;

public interface FavorSongsClient extends CoreClient {
    String METHOD_DB_CHANGE = "onFavorChange";

    /**
     * 喜欢列表有变化
     */
    void onFavorChange(String songId, boolean changed, LoaderObserver observer);
}
