/*
 * Rewrites the localUri of each RecentlySongInfo record in the list through
 * SongFileCache.getSongCachePath and saves it with the given DAO, one update per record.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;
import com.yy.android.yymusic.core.utils.SongFileCache;

import java.util.List;
import java.util.concurrent.Callable;

final class RecentSongUriUpdater implements Callable<Void> {

    final RecentSongDbImpl owner;
    final List songs;
    final Dao dao;

    RecentSongUriUpdater(RecentSongDbImpl owner, List songs, Dao dao) {
        this.owner = owner;
        this.songs = songs;
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        for (Object t : songs) {
            // Unlike LocalUriUpdater, there is no third-party check here. Every element must be a
            // RecentlySongInfo or the cast throws.
            final RecentlySongInfo song = (RecentlySongInfo) t;
            final String realPath = SongFileCache.getSongCachePath(song.getLocalUri());
            song.setLocalUri(realPath);
            dao.update(song);
        }
        return null;
    }
}
