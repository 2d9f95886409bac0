/*
 * Batch body for ReplaceSongbooksTask: it clears the songbook table, then saves each SongBookInfo
 * in the parent task's list through SongbookDaoImpl.saveSongbookInfo.
 */
package com.yy.android.yymusic.core.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

import java.util.concurrent.Callable;

final class ReplaceSongbooksCallable implements Callable {
    final ReplaceSongbooksTask parentTask;
    final Dao dao;

    ReplaceSongbooksCallable(final ReplaceSongbooksTask parentTask, final Dao dao) {
        this.parentTask = parentTask;
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        // The delete builder has no where clause, so every row is removed before any save.
        DeleteBuilder deleteBuilder = dao.deleteBuilder();
        deleteBuilder.delete();

        // When the list counts as empty, the table is left cleared. Because the table starts
        // empty, each save inserts, unless the list repeats an id; then the later entry updates
        // the earlier row.
        if(!StringUtils.TextChecker.isEmpty(parentTask.songbooks)){
            for (Object songbook : parentTask.songbooks){
                SongbookDaoImpl.saveSongbookInfo(dao, (SongBookInfo) songbook);

            }
        }
        return null;
    }
}
