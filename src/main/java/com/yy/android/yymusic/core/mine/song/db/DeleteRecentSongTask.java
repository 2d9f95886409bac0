/*
 * Database task that deletes the recent-song rows for one song id and sends a RecentlySongClient
 * onChange event carrying that id.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;

/**
 * 删除播放的歌曲记录
 * 
 * 
 */
final class DeleteRecentSongTask extends SilentDbTask {
    final RecentSongDbImpl owner;
    final String songId;
    final LoaderObserver callback;

    DeleteRecentSongTask(RecentSongDbImpl owner, String songId) {
        this.owner = owner;
        this.songId = songId;
        // Always null, so the change event is sent with no observer. A null songId deletes
        // nothing, sends nothing and still yields true.
        this.callback = null;
    }

    @Override
    public void run() throws Exception {
        Dao<RecentlySongInfo, String> dao = owner.getDao(RecentlySongInfo.class);
        result.data = RecentSongDbImpl.deleteRecentSongRecord(dao, songId, callback, true);
    }

}
