package com.yy.android.yymusic.core.settings.cache;

import com.yy.android.bass.core.BaseCore;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.yymusic.core.settings.SettingsListener;

/**
 * Each clean builds fresh listeners that hold this core, so later steps can still reach it and
 * notify its clients.
 */
public class CacheCleaner extends BaseCore implements SettingsListener {

    // Clears the HTTP cache first; the image cache is cleared once that succeeds.
    @Override
    public final void onSettingsUpdate() {
        CacheCleanSuccess cacheCleanSuccess = new CacheCleanSuccess(this);
        CacheCleanError cacheCleanError = new CacheCleanError(this);
        HttpRequestManager.getInstance().clearCache(cacheCleanSuccess, cacheCleanError);
    }
}
