/*
 * Collects or un-collects a songbook on the server and mirrors the change in the local database.
 * loadInBackgroundSafety requires a songbook id and a login credential. It then calls the public
 * (isMusicGroup) or private like or unlike API. On success, or on a CoreException with code 1008,
 * it calls saveSongBook and sets a SongBookFavorResult carrying isFavor. saveSongBook always saves
 * the given song list. For a collect it also stores the book with recomputed counts and a section
 * id and then queries the "song_book" deadline; for an un-collect it deletes the local book.
 */
package com.yy.android.yymusic.core.songbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.db.DbResult.ResultCode;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.ent.whistle.api.result.base.IntegerResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.LoginEventDispatcher;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.business.data.deadline.DataDeadlineCore;
import com.yy.android.yymusic.core.business.data.deadline.DataDeadlineCoreImpl;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.songbook.model.SongBookFavorResult;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

import java.util.List;

public class SongBookFavorLoader extends UIResponseAsyncDataLoader<SongBookFavorResult> {
	private String songBookId;
	private boolean isFavor;
	private List<SongBookSongsInfo> songs;
	private SongBookInfo songBookInfo;
	private boolean isMusicGroup;
	private SongBookDb myDbManager = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
	private SongBookApiCore songBookApi = CoreManager.getCore(SongBookApiCore.class);
	private SongbookDao songBookLocalManager = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);
	private LocalSongOps localSongManager = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
	private DataDeadlineCore localDataManager = (DataDeadlineCore) DbManager.getInstance(DataDeadlineCoreImpl.class);

	public SongBookFavorLoader(final Context context, String songBookId, boolean isFavor,boolean isMusicGroup,
			SongBookInfo songBookInfo, List<SongBookSongsInfo> songs) {
		super(context, true);
		this.songBookId = songBookId;
		this.isFavor = isFavor;
		this.songs = songs;
		this.songBookInfo = songBookInfo;
		this.isMusicGroup = isMusicGroup;
	}

	/**
	 * isCollected is the loader's isFavor flag, and songBookInfo and songs are the loader's own
	 * fields.
	 */
	private void saveSongBook(SongBookInfo songBookInfo, List<SongBookSongsInfo> songs, boolean isCollected) {
		// 保存songbook到数据库中
		if (songs != null) {
			// 保存歌单下面的歌曲
			myDbManager.saveSongs(songs, null);
		}
		// Only a collect updates the book row; an un-collect goes to the delete branch.
		if (isCollected) {
			if (songBookInfo != null) {
				if (songs != null) {
					// 设置正确的数量
					DbResult favorResult = localSongManager.getAllLocalSongs();
					int localFavorCount = 0;
					if (favorResult != null && favorResult.isSuccess() && songs != null) {
						List<LocalSongInfo> favorSongs = (List<LocalSongInfo>) favorResult.data;
						// Counts songs whose id matches any local song; for 8 songs with 2
						// matching ids the book gets downloadedCount 2 and songsCount 8.
						for (SongBookSongsInfo songBookSongsInfo : songs) {
							boolean isFavor = false;
							if (songBookSongsInfo != null && songBookSongsInfo.getSongId() != null && favorSongs != null) {
								for (LocalSongInfo localSongInfo : favorSongs) {
									if (localSongInfo != null && localSongInfo.getSongId() != null
											&& songBookSongsInfo.getSongId().equals(localSongInfo.getSongId())) {
										isFavor = true;
										break;
									}
								}
							}
							if (isFavor) {
								localFavorCount++;
							}
						}
					}
					int localSongsCount = 0;
					if (songs != null)
						localSongsCount = songs.size();
					songBookInfo.setDownloadedCount(localFavorCount);
					songBookInfo.setSongsCount(localSongsCount);
					// Collected books are stored under this section id, which differs from the one
					// SongBookCreateLoader uses.
					songBookInfo.setSectionId("mySbk100");
				}
				// The book is saved even when songs is null, in which case its counts and section
				// id are left as they were.
				songBookLocalManager.saveSongbook(songBookInfo, null);
			} else {
				new DbResult(ResultCode.Failed);
			}
			// The deadline query for "song_book" runs after every collect, whether or not a book
			// was saved.
			localDataManager.queryDeadline("song_book");
		} else {
			if (songBookInfo != null) {
				String NetSongBookId = songBookInfo.getSongBookId();
				// The guard checks the field while the id comes from the parameter; both are the
				// same object in this class's single call path.
				if (this.songBookInfo != null) {
					// 同时删除数据库中的歌单
					songBookLocalManager.deleteSongbook(NetSongBookId);
				} else {
					new DbResult(ResultCode.Failed);
				}
			}
		}
	}

	@Override
	protected LoaderResult<ResultHolder<SongBookFavorResult>> loadInBackgroundSafety() throws CoreException {
		ResultHolder<SongBookFavorResult> holder;
		// A null id is reported as an internal error and not as null data.
		if (songBookId == null) {
			LoaderResult<ResultHolder<SongBookFavorResult>> loaderResult = new LoaderResult<ResultHolder<SongBookFavorResult>>(
					ResultHolder.ofError(CoreError.internalError()));
			return loaderResult;
		}

		String ticket = null;
		// The holder starts with null data; the login error set in the catch replaces it.
		holder = ResultHolder.ofData(null);
		try {
			ticket = LoginEventDispatcher.getInstance().getTicket();
		} catch (LoginException e) {
			holder = ResultHolder.ofError(ErrorCodeMapper.toLoginErrorCode(e, true));
		}
		// Without a login credential the loader stops here, returning either the login error or
		// null data if getTicket returned null.
		if (ticket == null) {
			LoaderResult<ResultHolder<SongBookFavorResult>> loaderResult = new LoaderResult<ResultHolder<SongBookFavorResult>>(
					holder);
			return loaderResult;
		}

		boolean loadOK = false;
		IntegerResult result = null;
		try {
			if (isFavor) {
				// isMusicGroup selects the public API and otherwise the private one, for both like
				// and unlike.
				result = isMusicGroup?songBookApi.likePublicSongBook(songBookId):songBookApi.likePrivateSongBook(songBookId);
			} else {
				result = isMusicGroup?songBookApi.unlikePublicSongBook(songBookId):songBookApi.unlikePrivateSongBook(songBookId);
			}
		} catch (CoreException ex) {
			// 错误码为1008时按成功处理
			if (ex.getError() != null && ex.getError().code == 1008) {
				// 直接执行后面的保存数据库操作
				saveSongBook(this.songBookInfo, songs, isFavor);
				// result stays null on this path, so the save below does not run a second time.
				holder.setData(new SongBookFavorResult(isFavor));
			} else {
				// Any other error code leaves the loader through the exception, and nothing is
				// saved.
				throw ex;
			}
		}
		if (result != null && result.isSuccess()) {
			loadOK = true;
		}
		if (loadOK) {
			// 保存数据到数据库
			saveSongBook(this.songBookInfo, songs, isFavor);
			holder.setData(new SongBookFavorResult(isFavor));
		}
		// An unsuccessful server result returns a holder with null data and no error.
		LoaderResult<ResultHolder<SongBookFavorResult>> loaderResult = new LoaderResult<ResultHolder<SongBookFavorResult>>(
				holder);
		return loaderResult;
	}

}
