package com.yy.android.yymusic.core.songbook.model;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

/**
 * Answer to loading or creating a song book; without arguments it is a failure without a song
 * book.
 */
public class SongBookResponse {
    private final boolean success;
    private final SongBookInfo songBook;

    public SongBookResponse() {
        this(false, null);
    }

    public SongBookResponse(boolean success, SongBookInfo songBook) {
        this.success = success;
        this.songBook = songBook;
    }

    public boolean isSuccess() {
        return success;
    }

    public SongBookInfo getSongBook() {
        return songBook;
    }
}
