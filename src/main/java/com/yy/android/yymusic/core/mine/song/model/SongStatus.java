package com.yy.android.yymusic.core.mine.song.model;

import java.io.Serializable;

/**
 * A song with whether its file is on the device and whether the user likes it.
 */
public class SongStatus implements Serializable {

    /**
     * DOWNLOADED: the file came from the library; THIRD: a file the scan found that the library
     * does not hold; NO_EXIST: no file on the device.
     */
    public enum FileDiskType {
        DOWNLOADED, THIRD, NO_EXIST
    }

    private final SongBaseInfo song;

    private final FileDiskType diskType;

    private final boolean favored;

    public SongStatus(SongBaseInfo song, FileDiskType diskType, boolean favored) {
        this.song = song;
        this.diskType = diskType;
        this.favored = favored;
    }

    public SongBaseInfo getSong() {
        return song;
    }

    public FileDiskType getDiskType() {
        return diskType;
    }

    public boolean isFavored() {
        return favored;
    }
}
