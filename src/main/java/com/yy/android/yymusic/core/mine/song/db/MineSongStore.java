/*
 * Stores local, download and recent songs through ORMLite DAOs. Public methods wrap their input in
 * DbTask objects and queue them with sendCommand. Those tasks then call back into the
 * package-private helpers here, passing the DAO to use. A download record whose downloadStatus
 * moves to or from 0 also updates the song-book database, and moving to 0 queues a local-song
 * save. Request methods return a random id that is echoed back through
 * MineSongsListDBClient.onGetSongsList so callers can match the reply.
 */
package com.yy.android.yymusic.core.mine.song.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.UuidUtils;
import com.yy.android.bass.util.file.MediaScannerUtil;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.database.BaseMineDB;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.model.DownloadSongInfo;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;
import com.yy.android.yymusic.core.mine.songbook.db.MineSongBookDB;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MineSongStore extends BaseMineDB {
	/**
	 * Set once in the constructor from DbManager. It is told when a song becomes downloaded or
	 * stops being downloaded.
	 */
	MineSongBookDB songBookDb; // 歌单数据库

	public MineSongStore() {
		songBookDb = DbManager.getInstance(MineSongBookDB.class);
	}

	/**
	 * 获取本地歌曲列表
	 * 
	 * @param onlyReady
	 *            为false时只返回未删除的歌曲，为true时不过滤
	 */
	public static List<LocalSongInfo> queryLocalSongs(Dao<LocalSongInfo, String> dao, boolean onlyReady) throws SQLException {
		QueryBuilder<LocalSongInfo, String> qb = dao.queryBuilder();
		// Only false adds a filter, and it is deleted = false. Passing true applies no filter and
		// returns every row.
		if (!onlyReady) {
			qb.where().eq("deleted", onlyReady);
		}
		// Highest id first, so the most recently inserted rows lead the list.
		qb.orderBy("id", false);
		return qb.query();
	}

	/**
	 * 清空表中所有记录
	 */
	static void deleteAll(Dao dao) throws Exception {
		// No where clause is set, so every row in the table is deleted.
		dao.deleteBuilder().delete();
	}

	/**
	 * 
	 * 请求本地歌曲列表
	 * 
	 * @return requestId
	 */
	public final String requestLocalSongs() {
		// The id is generated before the task is queued, so the caller holds it before any
		// callback can arrive.
		String requestId = UuidUtils.randomUuid();
		sendCommand(new LoadLocalSongsTask(this, requestId));
		return requestId;
	}

	public final void addLocalSongs(List<LocalSongInfo> ls) {
		sendCommand(new ReplaceLocalSongsTask(this, ls));
	}

	/**
	 * 保存下载歌曲
	 */
	void saveDownloadSong(Dao<DownloadSongInfo, String> dao, DownloadSongInfo downloadSong) throws SQLException {
		// songId is the lookup key, so a record without one is dropped with no error.
		if (downloadSong.getSongId() == null) {
			return;
		}
		String songId = downloadSong.getSongId();
		QueryBuilder<DownloadSongInfo, String> qb = dao.queryBuilder();
		qb.where().eq("songId", songId);
		PreparedQuery<DownloadSongInfo> pq = qb.prepare();
		DownloadSongInfo song = dao.queryForFirst(pq);
		if (song == null) {
			// 添加本地记录
			dao.create(downloadSong);
			// A record created already at status 0 is treated as just downloaded: the song book is
			// updated and a matching local song is queued.
			if (downloadSong.getDownloadStatus() == 0) {
				songBookDb.updateWhenDownloaded(downloadSong.getSongId());
				saveLocalSongsAsync(new LocalSongInfo(downloadSong));
			}
		} else {
			// For an existing row only downloadStatus and downloadFailCount are written; other
			// fields of downloadSong are ignored.
			UpdateBuilder<DownloadSongInfo, String> ub = dao.updateBuilder();
			ub.where().eq("songId", downloadSong.getSongId());
			ub.updateColumnValue("downloadStatus", downloadSong.getDownloadStatus());
			ub.updateColumnValue("downloadFailCount", downloadSong.getDownloadFailCount());
			ub.update();
			Logger2.debug(this, ub.prepareStatementString());
			// The old status comes from the row read before the update. For example, 2 to 0 marks
			// the song downloaded, and 0 to 3 marks it removed. 0 to 0 and 2 to 3 trigger nothing.
			if (song.getDownloadStatus() != 0 && downloadSong.getDownloadStatus() == 0) {
				songBookDb.updateWhenDownloaded(downloadSong.getSongId());
				saveLocalSongsAsync(new LocalSongInfo(downloadSong));
			} else if (song.getDownloadStatus() == 0 && downloadSong.getDownloadStatus() != 0) {
				songBookDb.updateWhenRemoveDownloaded(downloadSong.getSongId());
			}
		}
	}

	/**
	 * 保存本地歌曲
	 */
	void saveLocalSong(Dao<LocalSongInfo, String> dao, LocalSongInfo song) throws SQLException {
		if (song == null || song.getLocalUri() == null) {
			return;
		}
		QueryBuilder<LocalSongInfo, String> qb = dao.queryBuilder();
		// SelectArg binds the URI as a statement argument instead of inlining it into the SQL.
		qb.where().eq("localUri", new SelectArg(song.getLocalUri()));
		LocalSongInfo _song = qb.queryForFirst();
		if (_song != null) {
			// dao.update writes by the id field of song, not by localUri, so song must carry the
			// id of the matched row.
			dao.update(song);
		} else {
			dao.create(song);
			// Only newly created local songs are passed to the media scanner.
			MediaScannerUtil.scanFile(getContext(), song.getLocalUri(), null);
		}
	}

	/**
	 * 保存最近播放歌曲，有songId时按songId匹配，否则按localUri匹配
	 */
	void saveRecentSong(Dao<RecentlySongInfo, String> dao, RecentlySongInfo song) throws SQLException {
		// songId takes priority; localUri is the key only when songId is null. With neither key,
		// only a warning is logged and nothing is saved.
		if (song.getSongId() != null) {
			QueryBuilder<RecentlySongInfo, String> qb = dao.queryBuilder();
			qb.where().eq("songId", song.getSongId());
			if (dao.queryForFirst(qb.prepare()) == null) {
				dao.create(song);
			} else {
				UpdateBuilder<RecentlySongInfo, String> ub = dao.updateBuilder();
				ub.updateColumnValue("last_update_time", song.getLastUpdateTime());
				ub.updateColumnValue("remoteUri", new SelectArg(song.getRemoteUri()));
				// localUri is refreshed only in the songId branch; in the localUri branch it is
				// the match key.
				ub.updateColumnValue("localUri", new SelectArg(song.getLocalUri()));
				ub.where().eq("songId", song.getSongId());
				ub.update();
			}
		} else if (song.getLocalUri() != null) {
			QueryBuilder<RecentlySongInfo, String> qb = dao.queryBuilder();
			SelectArg arg = new SelectArg(song.getLocalUri());
			qb.where().eq("localUri", arg);
			if (dao.queryForFirst(qb.prepare()) == null) {
				dao.create(song);
			} else {
				UpdateBuilder<RecentlySongInfo, String> ub = dao.updateBuilder();
				ub.updateColumnValue("last_update_time", song.getLastUpdateTime());
				ub.updateColumnValue("remoteUri", new SelectArg(song.getRemoteUri()));
				ub.where().eq("localUri", new SelectArg(song.getLocalUri()));
				ub.update();
			}
		} else {
			Logger2.warn(this, "attempt to save RecentlySong without Local_URI or SongId");
		}
	}

	/**
	 * 保存本地歌曲，多首时使用批量任务
	 */
	void saveLocalSongsInBatch(Dao<LocalSongInfo, String> dao, List<LocalSongInfo> ls) throws Exception {
		// A single song is saved directly without a batch. An empty list is not size 1, so it goes
		// to the batch task.
		if (ls.size() == 1) {
			saveLocalSong(dao, ls.get(0));
		} else {
			dao.callBatchTasks(new SaveLocalSongsBatchTask(this, ls, dao));
		}
	}

	/**
	 * 清空本地歌曲后写入新的列表
	 */
	void replaceLocalSongs(Dao<LocalSongInfo, String> dao, List<LocalSongInfo> ls) throws Exception {
		dao.callBatchTasks(new SaveLocalSongsTask(this, dao, ls));
	}

	/**
	 * 保存下载歌曲，多首时使用批量任务
	 */
	void saveDownloadSongsInBatch(Dao<DownloadSongInfo, String> dao, List<DownloadSongInfo> ds) throws Exception {
		if (ds.size() == 1) {
			saveDownloadSong(dao, ds.get(0));
		} else {
			dao.callBatchTasks(new SaveDownloadSongsBatchTask(this, ds, dao));
		}
	}

	/**
	 * 保存单首歌曲
	 */
	private void saveLocalSongsAsync(LocalSongInfo song) {
		// Saving through a separate queued task means the local-song insert and its listener
		// notifications happen after the current download-record work finishes.
		if (song == null) {
			return;
		}
		List<LocalSongInfo> ls = new ArrayList<LocalSongInfo>(1);
		ls.add(song);
		sendCommand(new SaveLocalSongsTask2(this, ls));
	}

	/**
	 * 请求下载歌曲列表
	 * 
	 * @return requestId
	 */
	public final String requestDownloadSongs() {
		String requestId = UuidUtils.randomUuid();
		sendCommand(new LoadDownloadSongsTask(this, requestId));
		return requestId;
	}

	/**
	 * 添加歌曲列表
	 */
	public final void addDownloadSongs(List<DownloadSongInfo> dsongs) {
		sendCommand(new UpdateDownloadSongsTask(this, dsongs));
	}

	public final void addRecentSong(final RecentlySongInfo song) {
		// A null song is ignored without queueing anything.
		if (song != null) {
			List<RecentlySongInfo> ls = new ArrayList<RecentlySongInfo>(1);
			ls.add(song);
			sendCommand(new SaveRecentSongsTask(this, ls));
		}
	}

	public final void addDownloadSong(final DownloadSongInfo downloadSong) {
		if (downloadSong != null) {
			List<DownloadSongInfo> ds = new ArrayList<DownloadSongInfo>();
			ds.add(downloadSong);
			sendCommand(new SaveDownloadSongsTask(this, ds));
		}
	}

	/**
	 * 
	 * 从Dao移除数据
	 * 
	 * @param songId
	 *            为null时不按歌曲过滤
	 * @param hardDelete
	 *            为true时删除已下载完成的记录并删除对应本地歌曲，否则删除未完成的记录
	 */
	final void removeDownloadSongRecords(Dao<DownloadSongInfo, String> dao, String songId, boolean hardDelete) throws SQLException {
		DeleteBuilder<?, ?> action = null;
		// hardDelete targets rows with downloadStatus 0; otherwise only rows with any other status
		// are removed. For example, with songId "a" at status 0, only the hard path deletes it.
		if (hardDelete) {
			action = dao.deleteBuilder();
			if (songId != null) {
				action.where().eq("songId", songId).and().eq("downloadStatus", 0);
			} else {
				action.where().eq("downloadStatus", 0);
			}
		} else {
			action = dao.deleteBuilder();
			if (songId != null) {
				action.where().eq("songId", songId).and().ne("downloadStatus", 0);
			} else {
				action.where().ne("downloadStatus", 0);
			}
		}
		
		// prepare builds the statement here only for the log line; delete below executes it.
		Logger2.verbose(this,"sqr:" + action.prepare().getStatement());
		
		action.delete();
		// Only hard deletes update the song book and queue DeleteLocalSongTask, both with the same
		// songId, which may be null.
		if (hardDelete) {
			songBookDb.updateWhenRemoveDownloaded(songId);
			sendCommand(new DeleteLocalSongTask(this, songId));
		}
	}

	/**
	 * 从Dao移除数据
	 * 
	 * @param songIds
	 *            为null时移除全部
	 */
	private void removeDownloadSongs(List<String> songIds) {
		sendCommand(new DeleteDownloadSongsTask(this, songIds));
	}

	public final void removeAllDownloadSongs() {
		// A null list is the signal for DeleteDownloadSongsTask to delete without an id filter.
		removeDownloadSongs(null);
	}
	
	public final void removeDownloadSong(String songId) {
		// A null or empty id returns without queueing anything. Otherwise the one-element list
		// takes the task's direct single-song path.
		if (StringUtils2.isEmpty((CharSequence) songId)) {
			return;
		}
		List<String> ld = new ArrayList<String>(1);
		ld.add(songId);
		removeDownloadSongs(ld);
	}
}
