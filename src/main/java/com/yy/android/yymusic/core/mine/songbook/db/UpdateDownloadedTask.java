/*
 * Has MineSongBookDB update a song book after a download finishes, from inside a DbTask. It
 * broadcasts SONG_BOOK_UPDATE_FLAG through onMineDbStateChanged only when that update reports
 * true.
 */
package com.yy.android.yymusic.core.mine.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.MineContentResolverClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

final class UpdateDownloadedTask extends DbTask {

    final String songBookId;
    final MineSongBookDB db;

    UpdateDownloadedTask(MineSongBookDB db, String songBookId) {
        super();
        this.db = db;
        this.songBookId = songBookId;
    }

    @Override
    public final void onError(DbError error) {
        Logger2.error(db, error.toString());
    }

    @Override
    public final void onSuccess(Object object) {
        Logger2.debug(db, object.toString());
        // run stores the boolean from updateWhenDownloaded, so this cast matches; false leaves
        // listeners untold, and an error is only logged.
        final boolean notify = (Boolean) object;
        if (notify) {
            db.notifyClients(
                    MineContentResolverClient.class,
                    "onMineDbStateChanged",
                    MineContentResolverClient.DB_STATE_CHANGED_FLAG.SONG_BOOK_UPDATE_FLAG);
        }
    }

    @Override
    public final void run() throws Exception {
        final Dao<SongBookInfo, String> dao = db.getDao(SongBookInfo.class);
        // The helper's boolean becomes the result that onSuccess reads to decide on notifying.
        result.data = db.updateWhenDownloaded(dao, songBookId);
    }
}
