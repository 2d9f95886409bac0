package com.yy.android.yymusic.core.mine.news.clients;

import com.yy.android.bass.core.CoreClient;

/**
 * Told (through EventBus) when the unread news of a kind change.
 */
public interface NewsStatusChangeClient extends CoreClient {

    enum NewsType {
        REPLY,
        NOTIFY
    }

    void onNewsChanged(NewsType type);
}
