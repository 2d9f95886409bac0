/*
 * Background task that counts download records with status 0 through
 * DownloadSongManager.countDownloadSongs and stores the Integer in the task result.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;

final class DownloadCountTask extends SilentDbTask {

    final DownloadSongManager manager;

    DownloadCountTask(DownloadSongManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() throws Exception {
        Dao<DownloadSongInfo, String> dao =
            manager.getDao(DownloadSongInfo.class);
        // Gives zero when the query yields no list.
        result.data =
            DownloadSongManager.countDownloadSongs(dao);
    }

}
