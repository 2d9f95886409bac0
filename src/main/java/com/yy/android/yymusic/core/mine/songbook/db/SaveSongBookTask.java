/*
 * Saves a list of song books into the local table as one ORMLite batch. On success it may tell
 * MineContentResolverClient listeners through onMineDbStateChanged with SONG_BOOK_ADD_FLAG. Its
 * fields hold the database and the list, which SaveSongBookBatchTask reads back to reach the
 * delete and save helpers.
 */
package com.yy.android.yymusic.core.mine.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.MineContentResolverClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

import java.util.List;

final class SaveSongBookTask extends DbTask {

    final List        songBooks;
    final MineSongBookDB db;
    final boolean     notify;

    SaveSongBookTask(MineSongBookDB db, boolean notify, List songBooks) {
        super();
        this.db = db;
        this.notify = notify;
        this.songBooks = songBooks;
    }

    @Override
    public final void onError(DbError error) {
        Logger2.error(db, error.cause);
    }

    @Override
    public final void onSuccess(Object object) {
        // Both shown save paths in MineSongBookDB pass true, so the flag goes out after each
        // successful save.
        if (notify) {
            db.notifyClients(
                    MineContentResolverClient.class,
                    "onMineDbStateChanged",
                    MineContentResolverClient.DB_STATE_CHANGED_FLAG.SONG_BOOK_ADD_FLAG);
        }
        Logger2.debug(db, "onSucceed");
    }

    @Override
    public final void run() throws Exception {
        final Dao<SongBookInfo, String> dao = db.getDao(SongBookInfo.class);
        // callBatchTasks runs the delete followed by every insert as one batch.
        dao.callBatchTasks(new SaveSongBookBatchTask(this, dao));
    }
}
