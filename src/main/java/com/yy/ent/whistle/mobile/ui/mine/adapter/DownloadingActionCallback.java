package com.yy.ent.whistle.mobile.ui.mine.adapter;

/**
 * The buttons over the list of downloads: pause all, start all, cancel all.
 */
public interface DownloadingActionCallback {

    void pauseAllDownloads();

    void cancelAllDownloads();

    void startAllDownloads();
}
