package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.ui.download.SongDownloadStatus;

/**
 * A row of the download list: the song with its download status, and the progress in percent.
 */
public final class DownloadSongItem {

    private final SongDownloadStatus songStatus;
    private final float progress;

    public DownloadSongItem(SongDownloadStatus songStatus, float progress) {
        this.songStatus = songStatus;
        this.progress = progress;
    }

    public SongDownloadStatus getSongStatus() {
        return songStatus;
    }

    public float getProgress() {
        return progress;
    }
}
