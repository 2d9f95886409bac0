/*
 * Database task that loads download-song rows and returns them under the caller's requestId. run
 * puts the query result in result.data. onSuccess casts its argument to a list and passes it to
 * MineSongsListDBClient.onGetSongsList. On error the same callback gets null, so listeners must
 * treat a null list as a failure.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.yymusic.core.mine.song.MineSongsListDBClient;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;

import java.util.List;

final class LoadDownloadSongsTask extends DbTask {
	final MineSongStore songStore;
	final String requestId;
	final boolean unfinishedOnly;

	LoadDownloadSongsTask(MineSongStore songStore, String requestId) {
		super();
		this.songStore = songStore;
		this.requestId = requestId;
		unfinishedOnly = false;
	}

	@Override
	public final void onError(DbError error) {
		songStore.notifyClients(MineSongsListDBClient.class, "onGetSongsList", requestId, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(Object obj) {
		List<DownloadSongInfo> ls = (List<DownloadSongInfo>) obj;
		songStore.notifyClients(MineSongsListDBClient.class, "onGetSongsList", requestId, ls);
	}

	@Override
	public final void run() throws Exception {
		QueryBuilder<DownloadSongInfo, String> qb;
		Dao<DownloadSongInfo, String> dao = songStore.getDao(DownloadSongInfo.class);
		if (unfinishedOnly) {
			qb = dao.queryBuilder();
			// This branch keeps rows that are not deleted and have downloadStatus 0, highest id
			// first; unfinishedOnly is fixed to false, so the else branch is the one taken.
			qb.where().eq("deleted", false).and().eq("downloadStatus", 0);
			qb.orderBy("id", false);
			result.data = dao.query(qb.prepare());
		} else {
			qb = dao.queryBuilder();
			// No orderBy here, so rows come back in whatever order the database returns them.
			qb.where().eq("deleted", false);
			result.data = dao.query(qb.prepare());
		}
	}

}
