package com.yy.android.yymusic.core.mine.song.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A song file on the device, found by the scan or left by a finished download. A removed song
 * keeps its row with deleted set.
 */
@DatabaseTable(tableName = "local_songs")
public class LocalSongInfo extends SongBaseInfo {

    /** MediaStore中的id */
    @DatabaseField(columnName = "localId")
    private long localId;

    @DatabaseField(columnName = "deleted")
    private boolean deleted;

    public LocalSongInfo() {
    }

    /**
     * The local song a finished download leaves.
     */
    public LocalSongInfo(DownloadSongInfo downloadSong) {
        super(downloadSong);
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
