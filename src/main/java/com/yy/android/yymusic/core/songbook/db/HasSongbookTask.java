/*
 * Database task that sets result.data to true when a cached songbook with the given id exists, and
 * to false otherwise.
 */
package com.yy.android.yymusic.core.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

/**
 判断歌单是否存在
 */
final class HasSongbookTask extends SilentDbTask {

    final SongbookDaoImpl owner;
    final String songbookId;

    HasSongbookTask(final SongbookDaoImpl owner, final String songbookId) {
        this.owner = owner;
        this.songbookId = songbookId;
    }

    @Override
    public final void run() throws Exception {
        Dao<SongBookInfo, String> dao = owner.getDao(SongBookInfo.class);
        // findSongbookById returns the first matching row or null, so existence comes down to a
        // null check.
        result.data = SongbookDaoImpl.findSongbookById(dao, songbookId) != null;
    }
}
