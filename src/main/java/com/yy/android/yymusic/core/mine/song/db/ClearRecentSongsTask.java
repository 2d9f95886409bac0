/*
 * Database task that loads every recent-song row through RecentSongDbImpl.refreshRecentSongUris.
 * When any rows exist, it hands them to a RecentSongUriUpdater in one ORMLite batch.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;

/**
 * 清空最近播放歌曲
 * 
 * 
 */
final class ClearRecentSongsTask extends SilentDbTask {

    final RecentSongDbImpl owner;

    ClearRecentSongsTask(RecentSongDbImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() throws Exception {
        Dao<RecentlySongInfo, String> dao = owner.getDao(RecentlySongInfo.class);
        RecentSongDbImpl.refreshRecentSongUris(owner, dao);
    }

}
