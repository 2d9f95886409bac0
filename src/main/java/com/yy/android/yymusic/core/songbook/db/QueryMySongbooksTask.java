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
        // Index 0 holds created songbooks and index 1 followed ones, and getCachedSongbooks hands
        // this array out unchanged. Rows whose type is neither section id are not returned.
        Object[] data = new Object[2];
        //Created
        QueryBuilder<SongBookInfo, String> queryBuilder1 = dao.queryBuilder();
        queryBuilder1.where().eq("type", new SelectArg("mySbk200"));
        queryBuilder1.orderBy("songbookId", false); // 降序排列
        data[0] = queryBuilder1.query();
        //Follow
        QueryBuilder<SongBookInfo, String>queryBuilder2 = dao.queryBuilder();
        queryBuilder2.where().eq("type", new SelectArg("mySbk100"));
        queryBuilder2.orderBy("songbookId", false); // 降序排列
        data[1] = queryBuilder2.query();

        result.data = data;
    }
}
