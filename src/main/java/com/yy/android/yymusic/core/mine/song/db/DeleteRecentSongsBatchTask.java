/*
 * Batch body for DeleteRecentSongsTask. It deletes the rows of each song id in the parent task's
 * list without sending per-song events, then marks the parent's result true.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;

import java.util.concurrent.Callable;

/**
 * 批量删除最近播放歌曲记录
 * 
 * 
 * 
 */
final class DeleteRecentSongsBatchTask implements Callable<Void> {
    final DeleteRecentSongsTask task;
    final Dao<RecentlySongInfo, String> dao;

    DeleteRecentSongsBatchTask(DeleteRecentSongsTask task,
            Dao<RecentlySongInfo, String> dao) {
        this.task = task;
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        for (String songId : task.songIds) {
            RecentSongDbImpl.deleteRecentSongRecord(dao, songId, task.callback, false);
        }
        // Reached only when every delete returns normally; an exception leaves the parent's result
        // untouched.
        task.result.data = true;
        return null;
    }

}
