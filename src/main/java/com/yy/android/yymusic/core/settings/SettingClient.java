/*
 * Client callback for a finished cache clean. The constant holds the method name.
 */
package com.yy.android.yymusic.core.settings;

import com.yy.android.bass.core.CoreClient;

public interface SettingClient extends CoreClient {
    static final String CLEAN_CACHE_SUCCESS = "onCleanCache";

    void onCleanCache();
}
