/*
 * Asks the system media scanner to scan a single file by path, with an optional callback on
 * completion.
 */
package com.yy.android.bass.util.file;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * 通知系统媒体库扫描文件
 */
public final class MediaScannerUtil {

    /**
     * 让媒体库扫描path指向的文件；扫描完成时调用listener（可为null）。
     */
    public static void scanFile(Context context, String path,
                                MediaScannerConnection.OnScanCompletedListener listener) {
        // With a null context or path nothing is scanned and listener is never called.
        if (context != null && path != null) {
            MediaScannerConnection.scanFile(context, new String[]{path}, null, listener);
        }
    }
}
