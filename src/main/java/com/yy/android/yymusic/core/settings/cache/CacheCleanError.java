/*
 * Logs a failed HTTP cache clear; the image cache clear and the SettingClient notification only
 * start from the success path, so neither happens after this error.
 */
package com.yy.android.yymusic.core.settings.cache;

import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.util.log.Logger2;

final class CacheCleanError implements ErrorListener {
    final CacheCleaner cleaner;

    CacheCleanError(CacheCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public final void onError(RequestError error) {
        Logger2.i(this, "clean http error");
    }
}
