/*
 * Callable run inside an ORMLite batch that maps each download record's localUri through
 * SongFileCache.getSongCachePath and writes the record back.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.utils.SongFileCache;

import java.util.List;
import java.util.concurrent.Callable;

final class DownloadUriUpdater implements Callable<Void> {

    final DownloadSongManager manager;
    final List songs;
    final Dao dao;

    DownloadUriUpdater(DownloadSongManager manager, List songs, Dao dao) {
        this.manager = manager;
        this.songs = songs;
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        for (Object t : songs) {
            final DownloadSongInfo song = (DownloadSongInfo) t;
            final String realPath = SongFileCache.getSongCachePath(song.getLocalUri());
            song.setLocalUri(realPath);
            // Every record is updated, even when the mapped path equals the old one. A throw ends
            // the loop partway through the list.
            dao.update(song);
        }
        return null;
    }
}
