/*
 * Wraps an optional SongBookInfo so callers can read and rename a song book without checking for
 * null: with no book the name reads as null, the count reads as 0, and renaming does nothing.
 */
package com.yy.android.yymusic.core.channel.model;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

public final class ChannelSongBook {
    private SongBookInfo songBook;

    public ChannelSongBook(SongBookInfo songBook) {
        this.songBook = songBook;
    }

    public final SongBookInfo getSongBook() {
        return songBook;
    }

    public final void setSongBookName(String songBookName) {
        if (songBook != null) {
            songBook.setSongBookName(songBookName);
        }
    }

    public final String getSongBookName() {
        return songBook != null ? songBook.getSongBookName() : null;
    }

    public final int getSongsCount() {
        return songBook != null ? songBook.getSongsCount() : 0;
    }
}
