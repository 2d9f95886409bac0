/*
 * Counts the stored MV rows by loading them all and taking the size of the list.
 */
package com.yy.android.yymusic.core.praise.db.favor;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.SilentDbTask;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mv.model.MvInfo;

import java.util.List;

/**
 * 统计本地赞MV的数目
 */
final class CountFavorMvsTask extends SilentDbTask {
	
	final MvFavorDbCoreImpl owner;
	
    CountFavorMvsTask(MvFavorDbCoreImpl owner) {
	    this.owner = owner;
	}

	@Override
	public final void run() throws Exception {
		Dao<MvInfo, String> dao = owner.getDao(MvInfo.class);
		// If there is no DAO, result.data is left as it is and only a log line is written.
		if (dao != null) {
			List<MvInfo> mvInfos = dao.queryForAll();
			// A null query result counts as 0.
			result.data = mvInfos == null ? 0 : mvInfos.size();
		} else {
			Logger2.info("sqr", "MvDbCoreImpl dao is null");
		}
	}
}
