package com.yy.android.yymusic.core.songbook.model;

/**
 * Whether the song book is now among the user's favourites.
 */
public class SongBookFavorResult {
    private final boolean favored;

    public SongBookFavorResult(boolean favored) {
        this.favored = favored;
    }

    public boolean isFavored() {
        return favored;
    }
}
