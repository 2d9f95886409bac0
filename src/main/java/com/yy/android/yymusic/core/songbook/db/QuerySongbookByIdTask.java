/*
 * Database task that stores in result.data the first cached SongBookInfo whose songbookId matches,
 * or null when none does, by way of SongbookDaoImpl.findSongbookById.
 */
package com.yy.android.yymusic.core.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

final class QuerySongbookByIdTask extends SilentDbTask {

    final SongbookDaoImpl owner;
    final String songbookId;

    QuerySongbookByIdTask(final SongbookDaoImpl owner, final String songbookId) {
        this.owner = owner;
        this.songbookId = songbookId;
    }

    @Override
    public final void run() throws Exception {
        Dao<SongBookInfo, String> dao = owner.getDao(SongBookInfo.class);
        result.data = SongbookDaoImpl.findSongbookById(dao, songbookId);
    }
}
