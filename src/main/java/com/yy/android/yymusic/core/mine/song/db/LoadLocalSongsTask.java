/*
 * Database task that loads local songs and returns them under the caller's requestId. The query
 * itself lives in MineSongStore.queryLocalSongs. A null list is passed to onGetSongsList when the
 * load fails.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.yymusic.core.mine.song.MineSongsListDBClient;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

import java.util.List;

final class LoadLocalSongsTask extends DbTask {

	final MineSongStore songStore;
	final String requestId;
	final boolean excludeDeleted;

	LoadLocalSongsTask(MineSongStore songStore, String requestId) {
		super();
		this.songStore = songStore;
		this.requestId = requestId;
		this.excludeDeleted = true;
	}

	@Override
	public final void onError(DbError error) {
		songStore.notifyClients(MineSongsListDBClient.class, "onGetSongsList", requestId, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onSuccess(Object obj) {
		List<LocalSongInfo> ls = (List<LocalSongInfo>) obj;
		songStore.notifyClients(MineSongsListDBClient.class, "onGetSongsList", requestId, ls);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() throws Exception {
		Dao<LocalSongInfo, String> dao = songStore.getDao(LocalSongInfo.class);
		// excludeDeleted is true, and queryLocalSongs adds no deleted filter when given true. The
		// result therefore includes rows marked deleted, ordered by id descending.
		result.data = songStore.queryLocalSongs(dao, excludeDeleted);
	}

}
