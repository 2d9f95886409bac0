/*
 * Background task that loads the download records with status 0, highest id first, through
 * DownloadSongManager.queryPendingDownloads and stores the list in the task result.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;

final class DownloadListTask extends SilentDbTask {

    final DownloadSongManager manager;

    DownloadListTask(DownloadSongManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() throws Exception {
        Dao<DownloadSongInfo, String> dao =
            manager.getDao(DownloadSongInfo.class);
        result.data =
            DownloadSongManager.queryPendingDownloads(dao);
    }

}
