/*
 * Reduces a list of MVs to the ids already stored, checking each one with a primary-key lookup.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.yymusic.core.mv.model.MvInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 给定一个mv列表，找到已经存在的mv的id集合
 */
final class FindExistingMvIdsTask extends SilentDbTask {

    final List mvs;
    
    final MvFavorDbCoreImpl owner;

    FindExistingMvIdsTask(MvFavorDbCoreImpl owner, List mvs) {
        this.mvs = mvs;
        this.owner = owner;
    }

    @Override
    public final void run() throws Exception {
        Dao<MvInfo, String> dao = owner.getDao(MvInfo.class);
        List<String> existingIds = new ArrayList<String>();
        // Each element costs one queryForId call, and nulls or MVs without an id are skipped; for
        // ids a, b and c where only b is stored, the result is [b].
        for (MvInfo mv : (List<MvInfo>)mvs) {
            if (mv != null && mv.getId() != null && dao.queryForId(mv.getId()) != null) {
                existingIds.add(mv.getId());
            }
        }
        
        // An input id that appears twice and is stored shows up twice in the result.
        result.data = existingIds;
    }
}
