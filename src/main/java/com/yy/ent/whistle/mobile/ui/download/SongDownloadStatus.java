/*
 * Pairs a song with its download state, both set once in the constructor and only read afterwards,
 * and the enum offers two states: downloading or complete.
 */
package com.yy.ent.whistle.mobile.ui.download;

import com.yy.android.yymusic.api.vo.base.SongVo;

/**
 * A song and where its download stands.
 */
public final class SongDownloadStatus {

    /** Where a song's download stands. */
    public enum DownloadStatus {
        DOWNLOAD_STATUS_DOWNLOADING, DOWNLOAD_STATUS_COMPLETE
    }

    private final SongVo song;
    private final DownloadStatus status;

    public SongDownloadStatus(SongVo song, DownloadStatus status) {
        this.song = song;
        this.status = status;
    }

    public SongVo getSong() {
        return song;
    }

    public DownloadStatus getStatus() {
        return status;
    }
}
