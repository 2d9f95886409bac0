/*
 * Database task that removes the recent-song rows of several song ids inside one ORMLite batch. It
 * then sends a single RecentlySongClient onChange with an empty id, instead of one event per song.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.mine.song.client.RecentlySongClient;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;

import java.util.List;

/**
 * 批量删除最近播放歌曲，完成后统一通知
 * 
 * 
 */
final class DeleteRecentSongsTask extends SilentDbTask {
    final RecentSongDbImpl owner;
    final List<String> songIds;
    final LoaderObserver callback;

    DeleteRecentSongsTask(RecentSongDbImpl owner, List<String> songIds) {
        this.owner = owner;
        // Must not be null, because the batch loop iterates it directly. Null ids inside the list
        // are skipped by deleteRecentSongRecord.
        this.songIds = songIds;
        this.callback = null;
    }

    @Override
    public void run() throws Exception {
        Dao<RecentlySongInfo, String> dao = owner.getDao(RecentlySongInfo.class);
        dao.callBatchTasks(new DeleteRecentSongsBatchTask(this, dao));
        // Runs only after callBatchTasks returns normally, so a failed batch sends no event.
        EventBus.notifyClients(RecentlySongClient.class, "onChange", "", callback);
    }

}
