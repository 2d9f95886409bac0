/*
 * Database task that saves recently played songs. A single song is written directly, and any other
 * count goes through an ORMLite batch via SaveRecentSongsBatchTask. On success it sends a
 * mine-database change flagged as songs added and a RecentlySongClient onChange with an empty id.
 * On error it only logs.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.MineContentResolverClient;
import com.yy.android.yymusic.core.mine.song.client.RecentlySongClient;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;

import java.util.List;

/**
 * 保存最近播放歌曲，多首时批量写入
 * 
 * 
 */
final class SaveRecentSongsTask extends DbTask {
    final MineSongStore owner;
    final List<RecentlySongInfo> songs;

    SaveRecentSongsTask(MineSongStore owner, List<RecentlySongInfo> songs) {
        this.owner = owner;
        this.songs = songs;
    }

    @Override
    public void onError(DbError error) {
        Logger2.i(this, "saveRecentlySongs:" + error);
    }

    @Override
    public void onSuccess(Object note) {
        owner.notifyClients(MineContentResolverClient.class,
                MineContentResolverClient.MINE_DB_UPDATE_METHOD,
                MineContentResolverClient.DB_STATE_CHANGED_FLAG.SONGS_ADD_FLAG);

        EventBus.notifyClients(RecentlySongClient.class, "onChange", "", null);
    }

    @Override
    public void run() throws Exception {
        Dao<RecentlySongInfo, String> dao = owner.getDao(RecentlySongInfo.class);

        // One song skips the batch setup. For example, a list of 1 returns here after one
        // saveRecentSong, while lists of 0 or 3 fall through to the batch. songs must not be null,
        // since size() is called on it.
        if (songs.size() == 1) {
            RecentlySongInfo song = songs.get(0);
            owner.saveRecentSong(dao, song);
            return;
        }

        // The batch body reads songs and owner back from this task rather than holding its own
        // copies.
        dao.callBatchTasks(new SaveRecentSongsBatchTask(
                SaveRecentSongsTask.this, dao));
    }

}
