/*
 * Reacts to download-manager broadcasts. When a download completes and its id is in the tracker's
 * in-memory map, it opens the system installer if the file is an APK. It then asks the cache
 * client to load the saved map, so that RemoveDownloadCallback can drop that id and write the map
 * back. Downloads not in the map are ignored, and the notification-click action does nothing.
 */
package com.yy.ent.whistle.mobile.utils.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.cache.CacheClientFactory;

public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.info(this, "DM onReceive: %s", intent);
        String action = intent.getAction();
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            long downloadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // isTracked reads only the in-memory map, so it stays false until a save or remove
            // callback has loaded that map in this process.
            if (DownloadTracker.isTracked(downloadId)) {
                DownloadManager downloadManager = (DownloadManager) context
                        .getSystemService(Context.DOWNLOAD_SERVICE);
                // 下载的是APK时打开安装界面
                if ("application/vnd.android.package-archive".equalsIgnoreCase(downloadManager.getMimeTypeForDownloadedFile(downloadId)))
                {
                    Intent aIntent = new Intent(Intent.ACTION_VIEW);
                    aIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    aIntent.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId),
                            downloadManager.getMimeTypeForDownloadedFile(downloadId));
                    context.startActivity(aIntent);
                }

                if (context != null) {
                    CacheClientFactory.getClient().load(DownloadTracker.DOWNLOAD_FILE_ID, new RemoveDownloadCallback(downloadId));
                }
            }

        } else if (action.equals("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED")) {

        }
    }

}
