/*
 * Looks up one group by its groupId column and, if found, places it in the task result that
 * GroupDbStore.load returns.
 */
package com.yy.android.yymusic.core.musicgroup.group.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupEntity;

final class QueryGroupTask extends SilentDbTask {
    final GroupDbStore store;
    final String groupId;

    QueryGroupTask(GroupDbStore store, String groupId) {
        this.store = store;
        this.groupId = groupId;
    }

    @Override
    public final void run() throws Exception {
        Dao dao = store.getDao(GroupEntity.class);
        QueryBuilder queryBuilder = dao.queryBuilder();
        Where where = queryBuilder.where();
        where.eq("groupId", groupId);
        // queryForFirst returns null when nothing matches, so result.data is left unset rather
        // than set to null.
        GroupEntity groups = (GroupEntity) queryBuilder.queryForFirst();
        if (groups != null) {
            // the found group is handed back through the task's result
            result.data = groups;
        }
    }
}
