/*
 * Database task that stores the recent-song count in its result. The count is the size of the
 * fully loaded ordered list, or 0 when the query returns null.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;

/**
 * 获取最近播放歌曲总数
 * 
 * 
 */
final class CountRecentSongsTask extends SilentDbTask {

    final RecentSongDbImpl owner;

    CountRecentSongsTask(RecentSongDbImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        Dao<RecentlySongInfo, String> dao = owner.getDao(RecentlySongInfo.class);
        result.data = RecentSongDbImpl.countRecentSongRecords(dao);
    }

}
