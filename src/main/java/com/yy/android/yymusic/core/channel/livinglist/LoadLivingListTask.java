/*
 * Database task that finds the song book record whose songbookId equals the living-list id as
 * text. It stores that first match, or null, in the inherited result for
 * LivingListCacheImpl.getLivingList.
 */
package com.yy.android.yymusic.core.channel.livinglist;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

final class LoadLivingListTask extends SilentDbTask {
    private final LivingListCacheImpl owner;
    private final long livingListId;

    LoadLivingListTask(LivingListCacheImpl cache, long livingListId) {
        super();
        this.owner = cache;
        this.livingListId = livingListId;
    }

    @Override
    public final void run() throws Exception {
        Dao dao = this.owner.getDao(SongBookInfo.class);
        DbResult result = this.result;
        QueryBuilder builder = dao.queryBuilder();
        builder.where().eq("songbookId", String.valueOf(this.livingListId));
        // queryForFirst gives null when no row matches, and getLivingList then returns null.
        result.data = (SongBookInfo) builder.queryForFirst();
    }
}
