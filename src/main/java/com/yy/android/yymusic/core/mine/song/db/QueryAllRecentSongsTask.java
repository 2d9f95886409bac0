package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;

/**
 * 查询所有最近播放歌曲
 * 
 * 
 */
final class QueryAllRecentSongsTask extends SilentDbTask {

    /**
     * Puts the recent songs, newest first, into result.data.
     */
    final RecentSongDbImpl owner;

    QueryAllRecentSongsTask(RecentSongDbImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        Dao<RecentlySongInfo, String> dao = owner.getDao(RecentlySongInfo.class);
        result.data = RecentSongDbImpl.queryRecentSongs(dao);
    }

}
