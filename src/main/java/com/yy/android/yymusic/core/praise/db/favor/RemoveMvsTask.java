/*
 * Silent task that deletes the given MVs in one ORMLite batch through RemoveMvsCallable.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mv.model.MvInfo;

import java.util.List;

final class RemoveMvsTask extends SilentDbTask {
    final List mvs;
    
    final MvFavorDbCoreImpl owner;

    RemoveMvsTask(MvFavorDbCoreImpl owner, List mvs) {
        this.mvs = mvs;
        this.owner = owner;
    }

    @Override
    public final void run() throws Exception {
        Dao<MvInfo, String> dao = owner.getDao(MvInfo.class);
        dao.callBatchTasks(new RemoveMvsCallable(this, dao));

        // Reports the size of the list, not the number of rows actually deleted.
        result.data = mvs.size();
    }
}
