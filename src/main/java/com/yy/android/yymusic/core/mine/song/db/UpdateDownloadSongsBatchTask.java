/*
 * Batch body for UpdateDownloadSongsTask. For each of the parent's songs, it logs the name,
 * progress and download status at verbose level and updates that row with the shared dao.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;

import java.util.concurrent.Callable;

/**
 * 批量更新下载歌曲记录
 * 
 * 
 */
final class UpdateDownloadSongsBatchTask implements Callable<Void> {
    final UpdateDownloadSongsTask task;
    final Dao<DownloadSongInfo, String> dao;

    UpdateDownloadSongsBatchTask(
            UpdateDownloadSongsTask task,
            Dao<DownloadSongInfo, String> dao) {
        this.task = task;
        this.dao = dao;
    }

    @Override
    public Void call() throws Exception {
        for (DownloadSongInfo song : task.songs) {
            Logger2.verbose(
                    this,
                    "name:" + song.getSongName() + " progress:"
                    + song.getProgress() + " status:"
                    + song.getDownloadStatus());
            // ORMLite update matches rows by id and changes existing rows only; a song with no
            // stored row is not inserted.
            dao.update(song);
        }
        return null;
    }

}
