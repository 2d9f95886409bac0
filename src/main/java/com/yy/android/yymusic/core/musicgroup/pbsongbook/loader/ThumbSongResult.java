package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

/**
 * Outcome of a thumb on a song of a public song book, with the song's thumbs after it.
 */
public class ThumbSongResult {
    private final boolean success;
    private final long up;
    private final String songBookId;
    private final String songId;

    public ThumbSongResult(boolean success, long up, String songBookId, String songId) {
        this.success = success;
        this.up = up;
        this.songBookId = songBookId;
        this.songId = songId;
    }
}
