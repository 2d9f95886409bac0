/*
 * Background task that loads the local song records whose deleted column is false, highest id
 * first, through queryLocalSongs with isAll false, and stores the list in the task result.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

final class LocalSongAvailableTask extends SilentDbTask {

    final LocalSongManager manager;

    LocalSongAvailableTask(LocalSongManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() throws Exception {
        Dao<LocalSongInfo, String> dao =
            manager.getDao(LocalSongInfo.class);
        result.data =
            LocalSongManager.queryLocalSongs(dao, false);
    }

}
