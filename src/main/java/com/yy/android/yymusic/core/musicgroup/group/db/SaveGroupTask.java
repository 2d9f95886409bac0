/*
 * Writes one group through createOrUpdate, so it inserts a new row or updates the row with the
 * same id.
 */
package com.yy.android.yymusic.core.musicgroup.group.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.musicgroup.group.model.GroupEntity;

final class SaveGroupTask extends SilentDbTask {
    final GroupDbStore store;
    final GroupEntity group;

    SaveGroupTask(GroupDbStore store, GroupEntity group) {
        this.store = store;
        this.group = group;
    }

    @Override
    public final void run() throws Exception {
        Dao dao = store.getDao(GroupEntity.class);
        dao.createOrUpdate(group);
    }
}
