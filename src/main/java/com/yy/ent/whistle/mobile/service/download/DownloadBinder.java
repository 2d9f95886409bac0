package com.yy.ent.whistle.mobile.service.download;

import android.os.Binder;

/**
 * Hands bound clients the DownloadMusicService instance for direct calls.
 */
public final class DownloadBinder extends Binder {

    final DownloadMusicService service;

    public DownloadBinder(DownloadMusicService service) {
        this.service = service;
    }

    public final DownloadMusicService getService() {
        return service;
    }
}
