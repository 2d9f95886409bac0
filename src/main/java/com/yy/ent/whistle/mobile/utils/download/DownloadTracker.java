/*
 * Keeps the shared state for tracked downloads. It holds a static map from download id, as a
 * decimal string, to file name, which the save and remove callbacks fill after a cache load. It
 * also holds the single receiver reference that registerReceiver stores and unregisterReceiver
 * uses.
 */
package com.yy.ent.whistle.mobile.utils.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.gson.internal.LinkedTreeMap;
import com.yy.android.yymusic.cache.CacheClientFactory;

public final class DownloadTracker {

    private static BroadcastReceiver receiver;

    /**
     * Null until a callback sets it; each callback replaces it with the freshly loaded map before
     * changing it.
     */
    static LinkedTreeMap<String, String> cache;

    public static void unregisterReceiver(Context context) {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public static void saveFileName(Context context, final long downloadId, final String fileName) {
        if (context != null) {
            CacheClientFactory.getClient().load(DOWNLOAD_FILE_ID, new SaveDownloadCallback(downloadId, fileName));
        }
    }

    public static void registerReceiver(Context context, BroadcastReceiver newReceiver) {
        if (context == null || newReceiver == null) return;
        // Only the latest receiver is kept, so unregisterReceiver releases that one alone.
        receiver = newReceiver;
        IntentFilter filter = new IntentFilter(); //创建IntentFilter对象
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        //注册Receiver
        context.registerReceiver(newReceiver, filter);
    }

    public static boolean isTracked(long downloadId) {
        return cache != null && cache.containsKey(String.valueOf(downloadId));
    }

    public static final String DOWNLOAD_FILE_ID = "DOWNLOAD_FILE_ID";

}
