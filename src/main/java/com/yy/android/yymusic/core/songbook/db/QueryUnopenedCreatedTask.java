/*
 * Database task that lists cached created songbooks (type mySbk200) whose open column is false and
 * stores the list in result.data.
 */
package com.yy.android.yymusic.core.songbook.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;

/**
 查询未公开的自建歌单
 */
final class QueryUnopenedCreatedTask extends SilentDbTask {
    final SongbookDaoImpl owner;

    QueryUnopenedCreatedTask(final SongbookDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void run() throws Exception {
        Dao<SongBookInfo, String> dao = owner.getDao(SongBookInfo.class);
        // With no DAO the task returns early, leaving result.data unset.
        if (dao == null){
            return;
        }
        QueryBuilder<SongBookInfo, String> queryBuilder = dao.queryBuilder();
        // Both conditions must hold, so public created songbooks and all followed ones are left
        // out.
        queryBuilder.where().eq("type", new SelectArg("mySbk200")).and().eq("open", false);
        queryBuilder.orderBy("songbookId", false); // 降序排列
        result.data = queryBuilder.query();
    }
}
