/*
 * Database task that removes local-song rows for one songId. MineSongStore queues it after a hard
 * delete of download records. hardDelete is always true, so run takes the DeleteBuilder branch. On
 * success it notifies LocalSongClient and DownloadSongClient; on error it only writes a debug log.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.song.client.LocalSongClient;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

final class DeleteLocalSongTask extends DbTask {
	final MineSongStore songStore;
	final String songId;
	final boolean hardDelete;

	DeleteLocalSongTask(MineSongStore songStore, String songId) {
		super();
		this.songStore = songStore;
		this.songId = songId;
		this.hardDelete = true;
	}

	@Override
	public final void onError(DbError error) {
		Logger2.debug(this, "ERROR");
	}

	@Override
	public final void onSuccess(Object obj) {
		EventBus.notifyClients(LocalSongClient.class, "onLocalSongChange", "", null);
		EventBus.notifyClients(DownloadSongClient.class, "onChange", "", null);
	}

	@Override
	public final void run() throws Exception {
		Dao<LocalSongInfo, String> dao = songStore.getDao(LocalSongInfo.class);
		if (hardDelete) {
			DeleteBuilder<LocalSongInfo, String> qb = dao.deleteBuilder();
			// With a null songId no statement runs at all, so no local row is deleted.
			if (songId != null) {
				qb.where().eq("songId", songId);
				qb.delete();
				// The builder is prepared again only to log the SQL; the where clause is the one
				// that was just executed.
				Logger2.debug(songStore, "deleteLocalSongBySongId:" + qb.prepare().getStatement());
			}
		} else {
			UpdateBuilder<LocalSongInfo, String> ub = dao.updateBuilder();
			// In the update branch a null songId leaves the where clause empty, so the deleted
			// flag would be set on every row.
			if (songId != null) {
				ub.where().eq("songId", songId);
			}
			ub.updateColumnValue("deleted", true);
			ub.update();
			Logger2.debug(songStore, "deleteLocalSongBySongId:" + ub.prepareStatementString());
		}
	}
}
