/*
 * Looks up the songs filed under one song book and leaves the matching SongBookSongsInfo list in
 * the task's inherited DbResult, where SongBookDbImpl.querySongs picks it up.
 */
package com.yy.android.yymusic.core.mine.songbook.db.ops;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

final class QuerySongsTask extends SilentDbTask {

    final SongBookDbImpl owner;
    final String songBookId;

    QuerySongsTask(SongBookDbImpl owner, String songBookId) {
        this.owner = owner;
        this.songBookId = songBookId;
    }

    @Override
    public final void run() throws Exception {
        Dao<SongBookSongsInfo, ?> helper = owner.getDao(SongBookSongsInfo.class);
        QueryBuilder<SongBookSongsInfo, ?> builder = helper.queryBuilder();
        // SelectArg binds the id as a query parameter instead of splicing it into the SQL; when no
        // rows match, query() yields an empty list, not null.
        builder.where().eq("song_book_id", new SelectArg(songBookId));
        
        DbResult dbResult = result;
        dbResult.data = builder.query();
    }
}
