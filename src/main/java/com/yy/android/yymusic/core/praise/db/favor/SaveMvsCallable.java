/*
 * Upserts each MvInfo of the list with createOrUpdate, so entries with a stored id are updated and
 * the rest are inserted.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.yymusic.core.mv.model.MvInfo;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 一次性更新/添加多个MV
 *
 */
final class SaveMvsCallable implements Callable {

    final List mvs;
    
    final MvFavorDbCoreImpl owner;
    
    final Dao dao;
    
    SaveMvsCallable(MvFavorDbCoreImpl owner, List mvs, Dao dao) {
        this.owner = owner;
        this.mvs = mvs;
        this.dao = dao;
    }
    
    @Override
    public final Object call() throws Exception {
        for (MvInfo mv : (List<MvInfo>)mvs) {
            dao.createOrUpdate(mv);
        }
        return null;
    }
}
