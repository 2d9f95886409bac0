package com.yy.android.yymusic.core.songbook.song;

/**
 * Whether songs sent to a song book went through, with how many were sent; without arguments it
 * is a failure with none.
 */
public class SongbookSyncResult {
    private final boolean success;
    private final int count;

    public SongbookSyncResult() {
        this(false, 0);
    }

    public SongbookSyncResult(boolean success, int count) {
        this.success = success;
        this.count = count;
    }
}
