/*
 * Batch body for AddMvsTask that replaces the whole MV table with the task's MvVo list.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.api.vo.base.MvVo;
import com.yy.android.yymusic.core.mv.model.MvInfo;

import java.util.List;
import java.util.concurrent.Callable;

final class AddMvsCallable implements Callable {
        
    final AddMvsTask task;

    final Dao dao;
    
    AddMvsCallable(AddMvsTask task, Dao dao) {
        this.task = task;
        this.dao = dao;
    }
    
    @Override
    public final Object call() throws Exception {
        // All existing rows are deleted first, so afterwards the table holds only entries from
        // this list; an empty list leaves it empty.
        dao.deleteBuilder().delete();
        for (MvVo mv : (List<MvVo>)task.mvs) {
            dao.createOrUpdate(new MvInfo(mv));
        }
        return null;
    }
}
