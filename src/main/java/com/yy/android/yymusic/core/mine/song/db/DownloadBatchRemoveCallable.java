/*
 * Removes a list of download records inside one ORMLite batch call. Each id goes to
 * DownloadSongManager.removeSong with per-song events turned off, and the owning task's result is
 * then set to true.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

final class DownloadBatchRemoveCallable implements Callable<Void> {

    final DownloadBatchRemoveTask task;
    final Dao downloadDao;
    final Dao localDao;

    DownloadBatchRemoveCallable(DownloadBatchRemoveTask task, Dao downloadDao, Dao localDao) {
        this.task = task;
        this.downloadDao = downloadDao;
        this.localDao = localDao;
    }

    @Override
    public Void call() throws Exception {
        // Each element must be a String or the cast throws. A throw for any id ends the loop
        // before result.data is set.
        for (Object t : task.songIds) {
            final String songId = (String) t;
            DownloadSongManager.removeSong(
                downloadDao, localDao, songId, task.listener, false);
        }
        task.result.data = true;
        return null;
    }
}
