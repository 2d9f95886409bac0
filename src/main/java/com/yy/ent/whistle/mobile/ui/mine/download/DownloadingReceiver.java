/*
 * Refetches the downloading list when a download-changed broadcast arrives while the download
 * service is bound. Any other action, including the 3G network one the fragment also registers, is
 * ignored. It is live only between the fragment's onStart and onStop.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;

final class DownloadingReceiver extends BroadcastReceiver {

    final DownloadingMusicFragment fragment;

    DownloadingReceiver(DownloadingMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.intent.action.download.changed".equals(action) &&
                DownloadServiceManager.service != null) {
            fragment.fetchDataFromService();
        }
    }
}
