/*
 * Client callback for a reset of the download directory. The constant holds the callback's method
 * name.
 */
package com.yy.android.yymusic.core.settings;

import com.yy.android.bass.core.CoreClient;

public interface ResetDownloadDirClient extends CoreClient {
    static final String METHOD_ON_DIR_CHANGED = "onDownloadDirReset";

    void onDownloadDirReset();
}
