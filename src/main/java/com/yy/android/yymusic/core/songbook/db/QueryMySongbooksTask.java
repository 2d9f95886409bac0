/*
 * Database task that reads the cached songbooks with two separate queries, one per value of the
 * type column, and returns both lists together.
 */
package com.yy.android.yymusic.core.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

/**
 查询我的歌单
 result.data:Object[] : created.List<SongBookInfo>, follow.List<SongBookInfo>
 */
final class QueryMySongbooksTask extends SilentDbTask {
    final SongbookDaoImpl owner;

    QueryMySongbooksTask(final SongbookDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void run() throws Exception {
        Dao<SongBookInfo, String> dao = owner.getDao(SongBookInfo.class);
        // mySbk200 rows fill slot 0 and mySbk100 rows slot 1. SongbookApiImpl.getCachedSongbooks
        // passes this array to callers unchanged, so the slots must not be swapped.
        Object[] data = new Object[2];
        //Created
        QueryBuilder<SongBookInfo, String> createdQuery = dao.queryBuilder();
        // SelectArg binds the value as a query parameter instead of writing it into the SQL text.
        createdQuery.where().eq("type", new SelectArg("mySbk200"));
        createdQuery.orderBy("songbookId", false); // 降序排列
        data[0] = createdQuery.query();
        //Follow
        QueryBuilder<SongBookInfo, String>followedQuery = dao.queryBuilder();
        followedQuery.where().eq("type", new SelectArg("mySbk100"));
        followedQuery.orderBy("songbookId", false); // 降序排列
        data[1] = followedQuery.query();

        result.data = data;
    }
}
