/*
 * Database task that swaps the stored local-song list for a new one through the owner's
 * replaceLocalSongs, using the LocalSongInfo dao. Its error hook only logs the cause. Its success
 * hook sends LocalSongClient onLocalSongChange with an empty string and no observer.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.client.LocalSongClient;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

import java.util.List;

/**
 * 替换整个本地歌曲列表
 * 
 * 
 */
final class ReplaceLocalSongsTask extends DbTask {
    final MineSongStore owner;
    final List<LocalSongInfo> songs;

    ReplaceLocalSongsTask(MineSongStore owner, List<LocalSongInfo> songs) {
        this.owner = owner;
        this.songs = songs;
    }

    @Override
    public void onError(DbError error) {
        Logger2.i(this, "replaceLocalSongs:" + error.cause);
    }

    @Override
    public void onSuccess(Object note) {
        EventBus.notifyClients(LocalSongClient.class, "onLocalSongChange", "", null);
    }

    @Override
    public void run() throws Exception {
        Dao<LocalSongInfo, String> dao = owner.getDao(LocalSongInfo.class);
        owner.replaceLocalSongs(dao, songs);
    }

}
