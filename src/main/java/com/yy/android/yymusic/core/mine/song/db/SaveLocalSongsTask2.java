/*
 * Database task that saves local songs queued by MineSongStore.saveLocalSongsAsync. run saves a
 * single song directly and wraps any other size in a DAO batch through SaveLocalSongsBatchTask. On
 * success it signals SONGS_ADD_FLAG to MineContentResolverClient and notifies the local and
 * download song listeners. On failure it only logs a warning, so no listener hears about it.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.mine.song.MineContentResolverClient;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.song.client.LocalSongClient;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

import java.util.List;

final class SaveLocalSongsTask2 extends DbTask {

	final MineSongStore songStore;
	final List songs;

	SaveLocalSongsTask2(MineSongStore songStore, List songs) {
		super();
		this.songStore = songStore;
		this.songs = songs;
	}

	@Override
	public final void onError(DbError error) {
		Logger2.warn(this, "-saveLocalSongs-:" + error);
	}

	@Override
	public final void onSuccess(Object obj) {
		songStore.notifyClients(MineContentResolverClient.class, "onMineDbStateChanged", MineContentResolverClient.DB_STATE_CHANGED_FLAG.SONGS_ADD_FLAG);
		EventBus.notifyClients(LocalSongClient.class, "onLocalSongChange", "", null);
		EventBus.notifyClients(DownloadSongClient.class, "onChange", "", null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() throws Exception {
		Dao<LocalSongInfo, String> dao = songStore.getDao(LocalSongInfo.class);
		// saveLocalSongsAsync always passes one song, so the batch path is reached only by other
		// callers; an empty list would run an empty batch.
		if (songs.size() == 1) {
			songStore.saveLocalSong(dao, (LocalSongInfo) songs.get(0));
			return;
		}
		dao.callBatchTasks(new SaveLocalSongsBatchTask(songStore, songs, dao));
	}

}
