/*
 * Database task that stores the current play list info by removing the first stored row and then
 * creating the new one. Success and failure are only logged, together with the play list id.
 * PlayDbCore creates it only for a non-null PlayListInfo.
 */
package com.yy.android.yymusic.core.play;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;

import java.util.List;

final class InsertPlayListInfoTask extends DbTask {
	final PlayDbCore dbCore;
	final PlayListInfo playListInfo;

	InsertPlayListInfoTask(PlayDbCore dbCore, PlayListInfo playListInfo) {
		this.dbCore = dbCore;
		this.playListInfo = playListInfo;
	}

	@Override
	public final void onError(DbError error) {
		Logger2.warn(this.dbCore, "insertPlayListInfo: %s", new Object[] { this.playListInfo.getId() });
	}

	@Override
	public final void onSuccess(Object result) {
		Logger2.info(this.dbCore, "insertPlayListInfo: %s succeeded", new Object[] { this.playListInfo.getId() });
	}

	@Override
	public final void run() throws Exception {
		Logger2.info(this.dbCore, "insertPlayListInfo: %s", new Object[] { this.playListInfo.getId() });
		Dao dao = this.dbCore.getDao(PlayListInfo.class);
		// only one play list info is kept: drop the stored one first
		List queryForAll = dao.queryForAll();
		// Only the first row is removed, so the table stays at one row as long as it held at most
		// one before; a null or empty query result skips the delete.
		if ((queryForAll != null) && (queryForAll.size() > 0)) {
			dao.delete((PlayListInfo) queryForAll.get(0));
		}
		dao.create(this.playListInfo);
	}
}
