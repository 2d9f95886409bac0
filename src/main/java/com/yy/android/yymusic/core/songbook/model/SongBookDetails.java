/*
 * Immutable pairing of a song book with its songs. Both references are fixed at construction and
 * handed back as given, so the list is whatever the caller passed, null included.
 */
package com.yy.android.yymusic.core.songbook.model;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.List;

/**
 * A song book with its songs.
 */
public class SongBookDetails {
    private final SongBookInfo info;
    private final List<SongBookSongsInfo> songs;

    public SongBookDetails(SongBookInfo info, List<SongBookSongsInfo> songs) {
        this.info = info;
        this.songs = songs;
    }

    public SongBookInfo getInfo() {
        return info;
    }

    public List<SongBookSongsInfo> getSongs() {
        return songs;
    }
}
