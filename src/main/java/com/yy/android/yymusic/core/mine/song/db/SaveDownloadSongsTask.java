/*
 * Database task that stores a list of download songs through the owner's saveDownloadSongsInBatch
 * with the DownloadSongInfo dao. On success it sends three notices: a mine-database change flagged
 * as songs added, a DownloadSongClient change and a LocalSongClient change. On error it only logs.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.MineContentResolverClient;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.song.client.LocalSongClient;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;

import java.util.List;

/**
 * 保存下载歌曲列表
 * 
 * 
 */
final class SaveDownloadSongsTask extends DbTask {
    final MineSongStore owner;
    final List<DownloadSongInfo> songs;

    SaveDownloadSongsTask(MineSongStore owner, List<DownloadSongInfo> songs) {
        this.owner = owner;
        this.songs = songs;
    }

    @Override
    public void onError(DbError error) {
        Logger2.i("download db", "download songs save failed:" + error);
    }

    @Override
    public void onSuccess(Object note) {
        // This notice goes through the owner's notifyClients with the method-name constant and
        // SONGS_ADD_FLAG. The next two use EventBus directly, with an empty string and no
        // observer.
        owner.notifyClients(MineContentResolverClient.class,
                MineContentResolverClient.MINE_DB_UPDATE_METHOD,
                MineContentResolverClient.DB_STATE_CHANGED_FLAG.SONGS_ADD_FLAG);

        EventBus.notifyClients(DownloadSongClient.class, "onChange", "", null);
        EventBus.notifyClients(LocalSongClient.class, "onLocalSongChange", "", null);
    }

    @Override
    public void run() throws Exception {
        Dao<DownloadSongInfo, String> dao = owner.getDao(DownloadSongInfo.class);
        owner.saveDownloadSongsInBatch(dao, songs);
    }

}
