/*
 * Callable run inside one ORMLite batch that removes each local song id in the task's list through
 * LocalSongManager.removeLocalSong. It uses the task's notify flag as isDeleteFile and turns off
 * per-song events.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

final class LocalSongBatchRemoveCallable implements Callable<Void> {

    final LocalSongBatchRemoveTask task;
    final Dao localDao;
    final Dao downloadDao;

    LocalSongBatchRemoveCallable(LocalSongBatchRemoveTask task, Dao localDao, Dao downloadDao) {
        this.task = task;
        this.localDao = localDao;
        this.downloadDao = downloadDao;
    }

    @Override
    public Void call() throws Exception {
        for (Object t : task.songIds) {
            final String songId = (String) t;
            LocalSongManager.removeLocalSong(
                localDao, downloadDao, songId, task.notify, task.listener, false);
        }
        // Reached only when every id was processed without a throw.
        task.result.data = true;
        return null;
    }
}
