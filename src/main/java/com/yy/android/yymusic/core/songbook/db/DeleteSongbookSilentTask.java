/*
 * Database task that deletes the cached songbook rows with the given id, then tells SongBookClient
 * listeners through onChange, passing no observer.
 */
package com.yy.android.yymusic.core.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

/**
 删除一个歌单
 */
final class DeleteSongbookSilentTask extends SilentDbTask {
    final SongbookDaoImpl owner;
    final String songbookId;

    DeleteSongbookSilentTask(final SongbookDaoImpl owner, final String songbookId) {
        this.owner = owner;
        this.songbookId = songbookId;
    }

    @Override
    public final void run() throws Exception {
        Dao<SongBookInfo, String> dao = owner.getDao(SongBookInfo.class);
        // With no DAO nothing runs and result.data stays unset. A null id deletes nothing and
        // sends no event, but still sets result.data to true.
        if (dao != null) {
            if (songbookId != null) {
                DeleteBuilder<SongBookInfo, String> deleteBuilder = dao.deleteBuilder();
                deleteBuilder.where().eq("songbookId", songbookId);
                deleteBuilder.delete();
                // The event carries the deleted id and false for the open flag.
                EventBus.notifyClients(SongBookClient.class, "onChange", songbookId, false, null);
            }
            result.data = true;
        }
    }
}
