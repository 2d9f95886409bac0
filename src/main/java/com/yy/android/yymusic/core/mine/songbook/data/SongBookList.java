package com.yy.android.yymusic.core.mine.songbook.data;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

import java.util.List;

/**
 * The user's song books as read from the database; a failed read has no list.
 */
public class SongBookList {
    private final boolean success;
    private final List<SongBookInfo> songBooks;

    public SongBookList(boolean success, List<SongBookInfo> songBooks) {
        this.success = success;
        this.songBooks = songBooks;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<SongBookInfo> getSongBooks() {
        return songBooks;
    }
}
