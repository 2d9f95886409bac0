/*
 * Handles a successful HTTP cache clear by starting the image cache clear. The same CacheCleaner
 * goes to both image listeners, so the final client notification is sent through it.
 */
package com.yy.android.yymusic.core.settings.cache;

import com.yy.android.bass.http.ResponseListener;
import com.yy.android.yymusic.framework.image.ImageCacheManager;

final class CacheCleanSuccess implements ResponseListener<Object> {
    final CacheCleaner cleaner;

    CacheCleanSuccess(CacheCleaner cleaner) {
        this.cleaner = cleaner;
    }

    @Override
    public final void onResponse(Object response) {
        ImageCleanSuccess imageCleanSuccess = new ImageCleanSuccess(this.cleaner);
        ImageCleanError imageCleanError = new ImageCleanError(this.cleaner);
        ImageCacheManager.getInstance().clearCache(imageCleanSuccess,
                imageCleanError);
    }
}
