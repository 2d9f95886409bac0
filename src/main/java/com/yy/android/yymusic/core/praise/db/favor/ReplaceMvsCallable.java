/*
 * Batch body for ReplaceMvsTask. It clears the MV table, inserts each MvVo converted to an MvInfo,
 * then notifies MvClient listeners.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.api.vo.base.MvVo;
import com.yy.android.yymusic.core.mine.songbook.model.MvClient;
import com.yy.android.yymusic.core.mv.model.MvInfo;

import java.util.List;
import java.util.concurrent.Callable;

final class ReplaceMvsCallable implements Callable {
        
    final ReplaceMvsTask task;

    final Dao dao;
    
    ReplaceMvsCallable(ReplaceMvsTask task, Dao dao) {
        this.task = task;
        this.dao = dao;
    }
    
    @Override
    public final Object call() throws Exception {
        dao.deleteBuilder().delete();
        for (MvVo mv : (List<MvVo>)task.mvs) {
            dao.createOrUpdate(new MvInfo(mv));
        }
        // This notice is sent from inside the batch, after the writes but before callBatchTasks
        // returns.
        EventBus.notifyClients(MvClient.class, "onChange", "", null);
        return null;
    }
}
