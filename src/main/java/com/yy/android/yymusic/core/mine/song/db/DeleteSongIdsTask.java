/*
 * Batch body that calls the owner's removeDownloadSongRecords once per song id, in list order,
 * passing the same dao and notify flag to each call. Being a Callable, it can be handed to a Dao's
 * callBatchTasks.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 在批处理中逐个处理songId
 * 
 * 
 */
final class DeleteSongIdsTask implements Callable<Void> {
    final MineSongStore owner;
    final List<String> songIds;
    final Dao dao;
    final boolean notify;

    DeleteSongIdsTask(MineSongStore owner, List<String> songIds, Dao dao, boolean notify) {
        this.owner = owner;
        this.songIds = songIds;
        this.dao = dao;
        this.notify = notify;
    }

    @Override
    public Void call() throws Exception {
        for (String songId : songIds) {
            owner.removeDownloadSongRecords(dao, songId, notify);
        }
        return null;
    }

}
