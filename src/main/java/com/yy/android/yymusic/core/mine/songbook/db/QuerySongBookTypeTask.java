/*
 * Looks up one song book in the local table and reports its type code to MineSongBookTypeClient
 * listeners. run stores the code in result.data, and onSuccess passes it on as an int; onError
 * reports 0 instead.
 */
package com.yy.android.yymusic.core.mine.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.songbook.MineSongBookTypeClient;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

final class QuerySongBookTypeTask extends DbTask {
    final MineSongBookDB db;
    final String      songBookId;

    QuerySongBookTypeTask(MineSongBookDB db, String songBookId) {
        super();
        this.db = db;
        this.songBookId = songBookId;
    }

    @Override
    public final void onError(DbError error) {
        Logger2.error(db, "sqr:获取歌单类型失败。"
                + error.toString());
        // A failed query is reported as 0, the same code as a missing row, so listeners still get
        // a callback.
        db.notifyClients(MineSongBookTypeClient.class,
                MineSongBookTypeClient.GET_SONG_BOOK_TYPE,
                0);
    }

    @Override
    public final void onSuccess(Object object) {
        // result.data holds the Integer set in run, so toString then parseInt gives back the int;
        // for example, 2 for a created song book.
        db.notifyClients(MineSongBookTypeClient.class,
                MineSongBookTypeClient.GET_SONG_BOOK_TYPE,
                Integer.parseInt(object.toString()));
        Logger2.debug(db, "SUCCESS");
    }

    @Override
    public final void run() throws Exception {
        final Dao<SongBookInfo, String> dao = db.getDao(SongBookInfo.class);
        SongBookInfo songBookInfo = db.querySongBookById(dao, songBookId);
        // No row gives 0; section "mySbk200" gives 1 and "mySbk100" gives 2. Any other section id,
        // null included because equals on null is false, gives 0 with a warning.
        if (songBookInfo == null) {
            result.data = 0;
        } else if ("mySbk200".equals(songBookInfo.getSectionId())) {
            result.data = 1;// 收藏歌单
        } else if ("mySbk100"
                .equals(songBookInfo.getSectionId())) {
            result.data = 2;// 创建歌单
        } else {
            result.data = 0;// 未收藏
            Logger2.warn(this, "sqr:song book id:" + songBookId + " section为空！！！");
        }
    }
}
