/*
 * Static holder for the chosen download directory and its volume index.
 */
package com.yy.android.yymusic.core.settings;

public final class StorageConfig {
    public static int downloadDirIndex = 0;
    public static String downloadDir;

    public static String getSdCardName() {
        // Labels are 1-based, so index 0 gives "存储卡1".
        return "存储卡" + (downloadDirIndex + 1);
    }
}
