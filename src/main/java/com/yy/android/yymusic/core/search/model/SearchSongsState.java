package com.yy.android.yymusic.core.search.model;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;

import java.util.List;

/**
 * One page of found songs with their statuses; more tells whether a next page exists.
 */
public class SearchSongsState {
    private final boolean more;
    private final List<SongStatus> songs;

    public SearchSongsState(boolean more, List<SongStatus> songs) {
        this.more = more;
        this.songs = songs;
    }

    public boolean hasMore() {
        return more;
    }

    public List<SongStatus> getSongs() {
        return songs;
    }
}
