/*
 * Callback contract that SaveSongsTask notifies through EventBus with the saved book id and the
 * caller's LoaderObserver.
 */
package com.yy.android.yymusic.core.mine.songbook.model;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.loader.LoaderObserver;

/** 歌曲列表有变化 */
public interface SbkSongsClient extends CoreClient {
    String METHOD_DB_CHANGE = "onChange";

    /**
     * 歌曲列表有变化
     */
    void onChange(String songbookId, LoaderObserver observer);
}
