/*
 * Batch body for NormalizeUrisTask: for each given row it replaces localUri with what
 * SongFileCache.getSongCachePath returns for the current value, then writes the row back.
 */
package com.yy.android.yymusic.core.mine.songbook.db.ops;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.utils.SongFileCache;

import java.util.List;
import java.util.concurrent.Callable;

final class UpdateLocalUrisTask implements Callable {

    final SongBookDbImpl owner;
    final List songs;
    final Dao dao;

    UpdateLocalUrisTask(SongBookDbImpl owner, List songs, Dao dao) {
        this.owner = owner;
        this.songs = songs;
        this.dao = dao;
    }

    public final Object call() throws Exception {
        for (SongBookSongsInfo i : (List<SongBookSongsInfo>)songs) {
            i.setLocalUri(SongFileCache.getSongCachePath(i.getLocalUri()));
            dao.update(i);
        }

        // callBatchTasks needs a return value; NormalizeUrisTask ignores it.
        return null;
    }

}
