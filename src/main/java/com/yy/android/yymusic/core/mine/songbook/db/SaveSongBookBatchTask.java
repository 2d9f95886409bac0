/*
 * Batch body for SaveSongBookTask, run through the Dao's callBatchTasks: it replaces the table's
 * contents with the task's song books, reading the list and database from that task.
 */
package com.yy.android.yymusic.core.mine.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 保存
 * 
 */
final class SaveSongBookBatchTask implements Callable {

    final Dao dao;
    final SaveSongBookTask task;

    SaveSongBookBatchTask(SaveSongBookTask task, Dao dao) {
        this.task = task;
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        // Deleting with a null id clears every row first, so song books missing from the new list
        // disappear. Rows whose id is null are then skipped with a log.
        task.db.deleteSongBook(dao, null);
        for (SongBookInfo songBook : (List<SongBookInfo>) task.songBooks) {
            task.db.executeCreateOrUpdateSongBook(dao, songBook);
        }
        return null;
    }
}
