/*
 * Background task that refreshes the stored local URI of every download record by passing the
 * download DAO to DownloadSongManager.updateDownloadUris. It sets no result data.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;

final class DownloadUriRefreshTask extends SilentDbTask {

    final DownloadSongManager manager;

    DownloadUriRefreshTask(DownloadSongManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() throws Exception {
        final Dao<DownloadSongInfo, String> downloadDao =
            manager.getDao(DownloadSongInfo.class);
        DownloadSongManager.updateDownloadUris(manager, downloadDao);
    }


}
