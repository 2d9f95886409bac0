/*
 * An ORMLite row of download_songs. It adds a download status, a failure count and a deleted flag
 * to the shared song columns, plus a progress value kept only in memory.
 */
package com.yy.android.yymusic.core.mine.song.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.yy.android.yymusic.core.play.convert.PlaySong;

/**
 * A song queued for download. downloadStatus 0 means finished, any other value pending (2 waits or
 * runs, 3 is paused). progress is the percent of the running download and is not stored.
 */
@DatabaseTable(tableName = "download_songs")
public class DownloadSongInfo extends SongBaseInfo {

    @DatabaseField(columnName = "downloadStatus")
    private int downloadStatus;

    @DatabaseField(columnName = "downloadFailCount")
    private int downloadFailCount;

    @DatabaseField(columnName = "deleted")
    private boolean deleted;

    private int progress;

    /**
     * No-arg constructor for ORMLite, which fills the fields from the columns.
     */
    public DownloadSongInfo() {
    }

    public DownloadSongInfo(PlaySong song, int downloadStatus, float progress) {
        super(song);
        this.downloadStatus = downloadStatus;
        // The float is truncated toward zero, so 42.9 becomes 42.
        this.progress = (int) progress;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getDownloadFailCount() {
        return downloadFailCount;
    }

    public void setDownloadFailCount(int downloadFailCount) {
        this.downloadFailCount = downloadFailCount;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
