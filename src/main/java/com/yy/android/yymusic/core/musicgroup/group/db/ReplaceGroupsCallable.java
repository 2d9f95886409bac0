/*
 * Runs inside ReplaceGroupsTask's batch call to empty the group table and then write the task's
 * list. A null or empty list leaves the table empty.
 */
package com.yy.android.yymusic.core.musicgroup.group.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupEntity;

import java.util.List;
import java.util.concurrent.Callable;

final class ReplaceGroupsCallable implements Callable {
    final ReplaceGroupsTask task;
    final Dao dao;

    ReplaceGroupsCallable(ReplaceGroupsTask task, Dao dao) {
        this.task = task;
        this.dao = dao;
    }

    @Override
    public final Object call() throws Exception {
        // clear the table, then store the new groups
        DeleteBuilder deleteBuilder = dao.deleteBuilder();
        // The delete comes first so groups missing from the new list do not survive;
        // createOrUpdate then inserts each entry or updates one with the same id.
        deleteBuilder.delete();
        if (!StringUtils.TextChecker.isEmpty(task.groups)) {
            for (GroupEntity group : (List<GroupEntity>) task.groups) {
                dao.createOrUpdate(group);
            }
        }
        // The batch call needs a return value, but nothing here uses it.
        return null;
    }
}
