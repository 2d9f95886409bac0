/*
 * Callable run inside an ORMLite batch that rewrites each local song record's localUri through
 * SongFileCache.getSongCachePath and saves the record.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.utils.SongFileCache;

import java.util.List;
import java.util.concurrent.Callable;

final class LocalUriUpdater implements Callable<Void> {

    final LocalSongManager manager;
    final List songs;
    final Dao dao;

    LocalUriUpdater(LocalSongManager manager, List songs, Dao dao) {
        this.manager = manager;
        this.songs = songs;
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        for (Object t : songs) {
            final LocalSongInfo song = (LocalSongInfo) t;
            // Third-party songs keep their stored URI and are not written back. All others are
            // updated, even if the path is unchanged.
            if (!song.isThirdParty()) {
                String realPath = SongFileCache.getSongCachePath(song.getLocalUri());
                song.setLocalUri(realPath);
                dao.update(song);
            }
        }
        return null;
    }
}
