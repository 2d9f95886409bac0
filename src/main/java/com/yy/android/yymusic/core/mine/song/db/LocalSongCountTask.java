/*
 * Background task that counts the local song records not marked deleted, through
 * LocalSongManager.countLocalSongs, and stores the Integer in the task result. A null list counts
 * as zero.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

final class LocalSongCountTask extends SilentDbTask {

    final LocalSongManager manager;

    LocalSongCountTask(LocalSongManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() throws Exception {
        Dao<LocalSongInfo, String> dao =
            manager.getDao(LocalSongInfo.class);
        result.data =
            LocalSongManager.countLocalSongs(dao);
    }

}
