/*
 * Deletes group rows from the database, either the one row whose id matches or, when the id is
 * null, every row in the table; GroupDbStore supplies the Dao and runs the task.
 */
package com.yy.android.yymusic.core.musicgroup.group.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupEntity;

final class DeleteGroupTask extends SilentDbTask {
    final GroupDbStore store;
    final String groupId;

    DeleteGroupTask(GroupDbStore store, String groupId) {
        this.store = store;
        this.groupId = groupId;
    }

    @Override
    public final void run() throws Exception {
        Dao dao = store.getDao(GroupEntity.class);
        // A null id is the only way to reach the clear-all branch, so callers passing an unset id
        // wipe every stored group.
        if (groupId != null) {
            dao.deleteById(groupId);
        } else {
            // no id given: clear the whole table
            DeleteBuilder deleteBuilder = dao.deleteBuilder();
            deleteBuilder.delete();
        }
    }
}
