package com.yy.android.yymusic.core.songversion;

import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;

/**
 * Writes the index file of a song that has just been downloaded, so a later scan of the local
 * files knows its id, name, album and artists.
 */
public final class SongVersionRecorder {

    private static final SongVersionRecorder INSTANCE = new SongVersionRecorder();

    private SongVersionRecorder() {
    }

    public static SongVersionRecorder getInstance() {
        return INSTANCE;
    }

    public static void record(SongBaseInfo song) {
        SongVersionFactory.forVersion(SongVersionManager.CURRENT_VERSION).writeSongInfo(song);
    }
}
