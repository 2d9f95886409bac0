/*
 * Background task that loads every local song record, soft-deleted ones included, highest id
 * first, through queryLocalSongs with isAll true, and stores the list in the task result.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

final class LocalSongAllTask extends SilentDbTask {

    final LocalSongManager manager;

    LocalSongAllTask(LocalSongManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() throws Exception {
        Dao<LocalSongInfo, String> dao =
            manager.getDao(LocalSongInfo.class);
        result.data =
            LocalSongManager.queryLocalSongs(dao, true);
    }

}
