/*
 * Database task that counts the cached song rows whose song_book_id is "-1" and stores that count
 * in result.data.
 */
package com.yy.android.yymusic.core.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

import java.util.List;

/**
 统计歌单"-1"中的歌曲数
 */
final class CountSongsTask extends SilentDbTask{
    final SongbookDaoImpl owner;

    CountSongsTask(final SongbookDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void run() throws Exception {
        Dao<SongBookSongsInfo, String> songsDao = owner.getDao(SongBookSongsInfo.class);
        // With no DAO the task returns early and leaves result.data unset.
        if (songsDao == null){
            return;
        }
        List<SongBookSongsInfo> songs = songsDao.queryForEq("song_book_id", "-1");
        // A null query result is reported as zero.
        result.data = songs == null ? 0 : songs.size();
    }
}
