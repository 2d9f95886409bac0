package com.yy.android.yymusic.core.songversion;

import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;

/**
 * Keeps the index files of local songs at the current format: an index found in an older version
 * is written again in the current one.
 */
public final class SongVersionManager {

    /** The format that index files are written in. */
    public static final int CURRENT_VERSION = 2;

    private static final SongVersionManager INSTANCE = new SongVersionManager();

    private SongVersionManager() {
    }

    public static SongVersionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Writes the song's index file (beside its localUri) in the current format.
     */
    public static void upgradeSongInfo(SongBaseInfo song) {
        SongVersionFactory.forVersion(CURRENT_VERSION).writeSongInfo(song);
    }
}
