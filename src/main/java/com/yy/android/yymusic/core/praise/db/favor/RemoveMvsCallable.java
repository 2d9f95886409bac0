/*
 * Batch body for RemoveMvsTask that deletes each MV of the task's list through the DAO.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.mv.model.MvInfo;

import java.util.List;
import java.util.concurrent.Callable;

final class RemoveMvsCallable implements Callable {
    final RemoveMvsTask task;
    final Dao dao;

    RemoveMvsCallable(RemoveMvsTask task, Dao dao) {
        this.task = task;
        this.dao = dao;
    }
    
    @Override
    public final Object call() throws Exception {
        for (MvInfo mv : (List<MvInfo>)task.mvs) {
            // ORMLite's delete(entity) matches rows by the entity's id, so each MvInfo must carry
            // its id.
            dao.delete(mv);
        }
        return null;
    }
}
