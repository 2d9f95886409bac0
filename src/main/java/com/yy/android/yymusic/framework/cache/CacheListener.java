/*
 * Defines a cache callback that also reports the cache key it listens on.
 */
package com.yy.android.yymusic.framework.cache;

import com.yy.android.yymusic.cache.CacheCallback;

public interface CacheListener extends CacheCallback {
    public String getKey();
}
