/*
 * Silent task that saves MvInfo entries by running SaveMvsCallable inside callBatchTasks, then
 * notifies MvClient listeners and sets the result to true.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mine.songbook.model.MvClient;
import com.yy.android.yymusic.core.mv.model.MvInfo;

import java.util.List;

/**
 * 保存mv列表到数据库中
 */
final class SaveMvsTask extends SilentDbTask {
    final List mvs;
    
    final MvFavorDbCoreImpl owner;

    SaveMvsTask(MvFavorDbCoreImpl owner, List mvs) {
        this.owner = owner;
        this.mvs = mvs;
    }

    @Override
    public final void run() throws Exception {
        Dao dao = owner.getDao(MvInfo.class);
        dao.callBatchTasks(new SaveMvsCallable(owner, mvs, dao));
        // This notice follows the write; MvFavorDbCoreImpl.saveMvs already sent one before the
        // task ran, so listeners are told twice.
        EventBus.notifyClients(MvClient.class, "onChange", "", null);
        result.data = true;
    }
}
