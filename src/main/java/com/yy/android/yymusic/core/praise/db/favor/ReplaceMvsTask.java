/*
 * Silent task that swaps the stored MV list for a new one by running ReplaceMvsCallable inside
 * callBatchTasks.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mv.model.MvInfo;

import java.util.List;

/**
 * 替换本地MV列表
 */
final class ReplaceMvsTask extends SilentDbTask {

    final List mvs;

    final MvFavorDbCoreImpl owner;
    
    ReplaceMvsTask(MvFavorDbCoreImpl owner, List mvs) {
        this.owner = owner;
        this.mvs = mvs;
    }

    @Override
    public final void run() throws Exception {
        Dao<MvInfo, String> dao = owner.getDao(MvInfo.class);
        dao.callBatchTasks(new ReplaceMvsCallable(this, dao));
        
        // Set only after callBatchTasks returns; an exception from the batch skips this line.
        result.data = true;
    }
}
