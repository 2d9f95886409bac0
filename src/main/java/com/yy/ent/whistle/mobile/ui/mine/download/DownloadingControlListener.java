/*
 * Routes the bulk buttons of the downloading list. Pause and start go straight to the shared
 * DownloadServiceManager.service, and only when that static field is set. Cancel-all is handed to
 * the fragment's cancelDownload with a null song.
 */
package com.yy.ent.whistle.mobile.ui.mine.download;

import com.yy.ent.whistle.mobile.ui.download.DownloadServiceManager;
import com.yy.ent.whistle.mobile.ui.mine.adapter.DownloadingActionCallback;

final class DownloadingControlListener
        implements DownloadingActionCallback {

    final DownloadingMusicFragment fragment;

    DownloadingControlListener(DownloadingMusicFragment f) {
        fragment = f;
    }

    @Override
    public final void pauseAllDownloads() {
        // The static service may be null, and in that case the pause request is dropped without
        // any feedback.
        if (DownloadServiceManager.service != null) {
            DownloadServiceManager.service.pauseAll();
        }
    }

    @Override
    public final void cancelAllDownloads() {
        // Passing null asks the fragment to cancel every download rather than a single song.
        this.fragment.cancelDownload(null);
    }

    @Override
    public final void startAllDownloads() {
        if (DownloadServiceManager.service != null) {
            DownloadServiceManager.service.startAll();
        }
    }

}
