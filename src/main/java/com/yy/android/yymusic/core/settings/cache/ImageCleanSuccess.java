/*
 * Ends the cache clean chain: after the image cache is cleared, the CacheCleaner sends
 * onCleanCache to SettingClient listeners and ignores the response object.
 */
package com.yy.android.yymusic.core.settings.cache;

import com.yy.android.bass.http.ResponseListener;
import com.yy.android.yymusic.core.settings.SettingClient;

final class ImageCleanSuccess implements ResponseListener<Object> {
    final CacheCleaner cleaner;

    ImageCleanSuccess(CacheCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public final void onResponse(Object response) {
        this.cleaner.notifyClients(SettingClient.class, "onCleanCache");
    }
}
