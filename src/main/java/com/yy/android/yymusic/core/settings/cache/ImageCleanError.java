/*
 * Logs a failed image cache clear, the second step of the clean chain, so SettingClient listeners
 * get no onCleanCache call when this step fails.
 */
package com.yy.android.yymusic.core.settings.cache;

import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.util.log.Logger2;

final class ImageCleanError implements ErrorListener {
    final CacheCleaner cleaner;

    ImageCleanError(CacheCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public final void onError(RequestError error) {
        Logger2.i(this, "clean image error");
    }
}
