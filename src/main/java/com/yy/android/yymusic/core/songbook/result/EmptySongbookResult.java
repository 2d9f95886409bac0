package com.yy.android.yymusic.core.songbook.result;

/**
 * The result for no song book at all: no info and no songs.
 */
public class EmptySongbookResult extends SongbookLoadResult {
    public EmptySongbookResult() {
        super(null, null);
    }
}
