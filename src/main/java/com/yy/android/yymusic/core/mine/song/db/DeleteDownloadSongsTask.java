/*
 * Database task that deletes download-song records, where a null list means every record. A null
 * list and a one-element list go straight to MineSongStore.removeDownloadSongRecords; any other
 * size runs DeleteSongIdsTask inside a DAO batch. hardDelete is always false here, so the store
 * deletes only rows whose downloadStatus is not 0, and it neither updates the song book nor queues
 * a local-song delete. On success the task reports true to MineSongExcClient, signals
 * SONGS_REMOVE_FLAG and notifies the download and local song listeners. On error it reports only
 * false.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbError;
import com.yy.android.bass.db.DbTask;
import com.yy.android.yymusic.core.mine.song.MineContentResolverClient;
import com.yy.android.yymusic.core.mine.song.MineSongExcClient;
import com.yy.android.yymusic.core.mine.song.client.DownloadSongClient;
import com.yy.android.yymusic.core.mine.song.client.LocalSongClient;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;

import java.util.List;

/**
 * 
 * 删除下载歌曲记录，歌曲ID列表为null时删除全部
 * 
 */
final class DeleteDownloadSongsTask extends DbTask {
	final MineSongStore songStore;
	final List songs;
	final boolean hardDelete;

	DeleteDownloadSongsTask(MineSongStore songStore, List songs) {
		super();
		this.songStore = songStore;
		this.songs = songs;
		this.hardDelete = false;
	}

	@Override
	public final void onError(DbError error) {
		songStore.notifyClients(MineSongExcClient.class, "onExcDbResult", false);
	}

	@Override
	public final void onSuccess(Object obj) {
		songStore.notifyClients(MineSongExcClient.class, "onExcDbResult", true);
		songStore.notifyClients(MineContentResolverClient.class, "onMineDbStateChanged", MineContentResolverClient.DB_STATE_CHANGED_FLAG.SONGS_REMOVE_FLAG);
		EventBus.notifyClients(DownloadSongClient.class, "onChange", "", null);
		EventBus.notifyClients(LocalSongClient.class, "onLocalSongChange", "", null);
	}

	@Override
	public final void run() throws Exception {
		Dao<DownloadSongInfo, String> dao = songStore.getDao(DownloadSongInfo.class);

		// A null songId passed on means no song filter, so every row with a non-zero
		// downloadStatus is removed.
		if (songs == null) {
			songStore.removeDownloadSongRecords(dao, null, hardDelete);
			return;
		}
		
		int size = songs.size();
		// An empty list is neither null nor size 1, so it falls through to the batch task with no
		// ids.
		if (size == 1) {
			songStore.removeDownloadSongRecords(dao, (String) songs.get(0), hardDelete);
			return;
		}

		// callBatchTasks runs the per-id deletes through the DAO as one batch instead of one call
		// at a time.
		dao.callBatchTasks(new DeleteSongIdsTask(songStore, songs, dao, hardDelete));
	}

}
