/*
 * Batch body for SaveRecentSongsTask. It logs how many songs are about to be written, then saves
 * each of the parent task's songs through the parent's owner with the shared dao.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;

import java.util.concurrent.Callable;

/**
 * 最近播放列表批量写入
 * 
 * 
 */
final class SaveRecentSongsBatchTask implements Callable<Void> {
    final SaveRecentSongsTask task;
    final Dao<RecentlySongInfo, String> dao;

    SaveRecentSongsBatchTask(SaveRecentSongsTask task, Dao<RecentlySongInfo, String> dao) {
        this.task = task;
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        // The logged count is the parent list's size, taken before any save runs.
        Logger2.e(this, "saveRecentlySongs number " + task.songs.size());
        for (RecentlySongInfo song : task.songs) {
            task.owner.saveRecentSong(dao, song);
        }
        return null;
    }

}
