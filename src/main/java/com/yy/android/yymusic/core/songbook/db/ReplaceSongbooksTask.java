/*
 * Runs ReplaceSongbooksCallable through the DAO's callBatchTasks, then sets result.data to true
 * and sends onChange to SongBookClient listeners with a null songbook id.
 */
package com.yy.android.yymusic.core.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.observer.SongBookObserver;

import java.util.List;

/**
 用新歌单列表替换db中的歌单
 */
final class ReplaceSongbooksTask extends SilentDbTask {
    final SongbookDaoImpl owner;
    final List songbooks;
    final SongBookObserver observer;

    ReplaceSongbooksTask(final SongbookDaoImpl owner, final List songbooks) {
        this.owner = owner;
        this.songbooks = songbooks;
        // The observer is always null here, so the event goes out without one.
        observer = null;
    }

    @Override
    public final void run() throws Exception {
        Dao<SongBookInfo, String> dao = owner.getDao(SongBookInfo.class);
        dao.callBatchTasks(new ReplaceSongbooksCallable(this, dao));
        // Reached only when the batch returns normally; an exception from it leaves run before the
        // flag or the event is set.
        result.data = true;
        EventBus.notifyClients(SongBookClient.class, "onChange", null, false, observer);
    }
}
