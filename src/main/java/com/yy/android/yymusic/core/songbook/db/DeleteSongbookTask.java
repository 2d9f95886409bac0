/*
 * Database task that deletes the cached songbook rows with the given id and sends onChange to
 * SongBookClient listeners with the task's observer, which the constructor sets to null.
 */
package com.yy.android.yymusic.core.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.observer.SongBookObserver;

/**
 删除一个歌单
 */
final class DeleteSongbookTask extends SilentDbTask{
    final SongbookDaoImpl owner;
    final String songbookId;
    final SongBookObserver observer;

    DeleteSongbookTask(final SongbookDaoImpl owner, final String songbookId) {
        this.owner = owner;
        this.songbookId = songbookId;
        this.observer = null;
    }

    @Override
    public final void run() throws Exception {
        Dao<SongBookInfo, String> dao = owner.getDao(SongBookInfo.class);
        // result.data ends true only when an id was given. A null id skips both the delete and the
        // event and reports false.
        boolean suc = false;
        if (songbookId != null) {
            DeleteBuilder<SongBookInfo, String> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq("songbookId", songbookId);
            deleteBuilder.delete();
            suc = true;
            // Sent after the delete, with the id and false as the open flag.
            EventBus.notifyClients(SongBookClient.class, "onChange", songbookId, false, observer);
        }
        result.data = suc;
    }
}
