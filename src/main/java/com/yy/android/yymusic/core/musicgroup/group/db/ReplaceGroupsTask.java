/*
 * Replaces all stored groups with a new list by handing the delete-and-write work to ORMLite's
 * callBatchTasks.
 */
package com.yy.android.yymusic.core.musicgroup.group.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupEntity;

import java.util.List;

final class ReplaceGroupsTask extends SilentDbTask {
    final GroupDbStore store;
    final List groups;

    ReplaceGroupsTask(GroupDbStore store, List groups) {
        this.store = store;
        this.groups = groups;
    }

    @Override
    public final void run() throws Exception {
        Dao dao = store.getDao(GroupEntity.class);
        // callBatchTasks runs the whole callable as one batch, so the delete and the writes are
        // done together.
        dao.callBatchTasks(new ReplaceGroupsCallable(this, dao));
    }
}
