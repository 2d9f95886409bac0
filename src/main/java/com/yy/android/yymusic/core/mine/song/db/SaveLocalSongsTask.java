/*
 * Batch body that empties the LocalSongInfo table through MineSongStore.deleteAll, then saves each
 * given song. Clearing first means rows absent from the list do not survive, and an empty list
 * leaves the table empty.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 清空后重新写入本地歌曲
 * 
 * 
 */
final class SaveLocalSongsTask implements Callable<Void> {
    final MineSongStore owner;
    final Dao<LocalSongInfo, String> dao;
    final List<LocalSongInfo> songs;

    SaveLocalSongsTask(MineSongStore owner, Dao<LocalSongInfo, String> dao, List<LocalSongInfo> songs) {
        this.owner = owner;
        this.dao = dao;
        this.songs = songs;
    }

    @Override
    public Void call() throws Exception {
        MineSongStore.deleteAll(dao);
        for (LocalSongInfo song : songs) {
            owner.saveLocalSong(dao, song);
        }
        return null;
    }

}
