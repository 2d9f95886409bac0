/*
 * Database task that writes download-song records back with dao.update. One song is updated
 * directly, and any other count goes through UpdateDownloadSongsBatchTask. On success it sends
 * DownloadSongClient onChange and LocalSongClient onLocalSongChange, with empty strings and no
 * observer. On error it logs the error text.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.song.client.LocalSongClient;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;

import java.util.List;

/**
 * 更新下载歌曲记录
 * 
 * 
 */
final class UpdateDownloadSongsTask extends DbTask {
    final MineSongStore owner;
    final List<DownloadSongInfo> songs;

    UpdateDownloadSongsTask(MineSongStore owner, List<DownloadSongInfo> songs) {
        this.owner = owner;
        this.songs = songs;
    }

    @Override
    public void onError(DbError error) {
        Logger2.i(this, error.toString());
    }

    @Override
    public void onSuccess(Object note) {
        EventBus.notifyClients(DownloadSongClient.class, "onChange", "", null);
        EventBus.notifyClients(LocalSongClient.class, "onLocalSongChange", "", null);
    }

    @Override
    public void run() throws Exception {
        Dao<DownloadSongInfo, String> dao = owner.getDao(DownloadSongInfo.class);

        // A single song takes the direct path. For example, a list of 2 goes to the batch, which
        // logs and updates each song in turn. songs must not be null.
        if (songs.size() == 1) {
            DownloadSongInfo song = songs.get(0);
            Logger2.verbose(
                    this,
                    "name:" + song.getSongName() + " progress:"
                    + song.getProgress() + " status:"
                    + song.getDownloadStatus());
            dao.update(song);
            return;
        }

        dao.callBatchTasks(new UpdateDownloadSongsBatchTask(
                UpdateDownloadSongsTask.this, dao));
    }

}
