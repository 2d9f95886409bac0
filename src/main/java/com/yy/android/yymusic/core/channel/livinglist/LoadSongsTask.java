/*
 * Database task that loads every song row whose song_book_id equals the living-list id as text.
 * The list goes into the inherited result for LivingListCacheImpl.getSongs.
 */
package com.yy.android.yymusic.core.channel.livinglist;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;

final class LoadSongsTask extends SilentDbTask {
    private final LivingListCacheImpl owner;
    private final long livingListId;

    LoadSongsTask(LivingListCacheImpl cache, long livingListId) {
        super();
        this.owner = cache;
        this.livingListId = livingListId;
    }

    @Override
    public final void run() throws Exception {
        Dao dao = this.owner.getDao(SongBookSongsInfo.class);
        DbResult result = this.result;
        QueryBuilder builder = dao.queryBuilder();
        // The id is bound through a SelectArg parameter, for example "42" for id 42, not written
        // into the SQL text.
        builder.where().eq("song_book_id", new SelectArg(String.valueOf(this.livingListId)));
        // Returns a list that is empty rather than null when the living list has no songs.
        result.data = builder.query();
    }
}
