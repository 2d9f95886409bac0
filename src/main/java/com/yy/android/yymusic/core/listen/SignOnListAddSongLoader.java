/*
 * Adds the given songs to the living list through SongbookService.addSongs, then caches the
 * songbook the call returns. The load reads the login ticket and sends the joined song ids. It
 * converts the returned songbook and counts how many of its songs are already stored locally. It
 * then saves the songbook and its songs to two local stores and reports success or failure with
 * the number of songs passed in.
 */
package com.yy.android.yymusic.core.listen;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.LoginEventDispatcher;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.song.SongbookSyncResult;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.android.yymusic.core.utils.SongDataConverter;

import java.util.List;

public class SignOnListAddSongLoader extends
		UIResponseAsyncDataLoader<SongbookSyncResult> {
	private SongbookDao songbookDbService;
	private SongBookDb mineSongbookDbService;
	private LocalSongOps songDbService;
	private SongbookService songbookClient;
	private List<SongBookSongsInfo> songs;
	private String listId;

	public SignOnListAddSongLoader(Context context,
			List<SongBookSongsInfo> songs) {
		super(context, true);

		songbookDbService = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);
		mineSongbookDbService = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
		songDbService = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
		songbookClient = CoreManager.getCore(SongbookService.class);

		this.songs = songs;
	}

	@Override
	public LoaderResult<ResultHolder<SongbookSyncResult>> loadInBackgroundSafety()
			throws CoreException {
		// A null song list skips all work and yields a default SongbookSyncResult.
		if (null != songs) {
			String ticket;
			try {
				// Both lookups sit inside the try, so a LoginException here becomes an error
				// result mapped through ErrorCodeMapper instead of a data result.
				ticket = LoginEventDispatcher.getInstance().getTicket();
				listId = UserManager.getInstance().getLivingListId() + "";
			} catch (LoginException e) {
				ResultHolder<SongbookSyncResult> resultHolder = ResultHolder
						.ofError(ErrorCodeMapper.toLoginErrorCode(e, true));
				return new LoaderResult<ResultHolder<SongbookSyncResult>>(
						resultHolder);
			}

			// With no ticket nothing is sent, and control falls through to the default result at
			// the end.
			if (ticket != null) {
				// The raw cast lets the typed list be passed to joinPlaySongIds without matching
				// generic types.
				String songIds = SongDataConverter.joinPlaySongIds((List) songs);
				SongbookResult sommbook = songbookClient.addSongs(songIds);
				if (null != sommbook && sommbook.isSuccess()) {
					SongbookVo sb = sommbook.getData();
					if (null != sb) {
						// This local songs shadows the field only inside this block; it holds the
						// server's full list, not the songs passed in.
						List<SongBookSongsInfo> songs = SongInfoConverter
								.toSongBookSongs(sb.getSongList(),
										sb.getSongbookId());
						SongBookInfo songbook = new SongBookInfo(sb);
						// Locally stored matches are added to the downloaded count the server
						// songbook already carries, while the song count is replaced by the server
						// list size. Example: the server reports 2 downloaded, and 3 of 10 songs
						// are local, which gives 5 downloaded and 10 songs.
						int downloadCount = countDownloadedSongs(songs);
						int songcount = (null == songs) ? 0 : songs.size();
						songbook.setDownloadedCount(songbook
								.getDownloadedCount() + downloadCount);
						songbook.setSongsCount(songcount);

						// The songbook goes to the songbook store and its songs to the mine
						// songbook store, each with a null second argument.
						songbookDbService.saveSongbook(songbook, null);
						mineSongbookDbService.saveSongs(songs, null);
					}
					// Here songs is the field again, so the count is the number of songs the
					// caller asked to add. Example: 3, even if the server list now holds 10.
					return new LoaderResult<ResultHolder<SongbookSyncResult>>(
							ResultHolder.ofData(new SongbookSyncResult(true,
									songs.size())));
				} else {
					// 返回结果为空或失败
					return new LoaderResult<ResultHolder<SongbookSyncResult>>(
							ResultHolder.ofData(new SongbookSyncResult(false,
									songs.size())));
				}
			}
		}

		// 没有添加动作或者参数不对
		return new LoaderResult<ResultHolder<SongbookSyncResult>>(
				ResultHolder.ofData(new SongbookSyncResult()));
	}

	/**
	 * Counts songs whose non-null id equals the id of some locally stored song. Thanks to the
	 * break, each song counts at most once, so duplicate local entries do not inflate the total.
	 * It returns 0 when the local query fails or either list is null. The cost is one comparison
	 * per song and local song pair.
	 */
	private int countDownloadedSongs(List<SongBookSongsInfo> songs) {
		int downloadCount = 0;
		boolean isLocal = false;
		DbResult dbResult = songDbService.getAllLocalSongs();
		if (null != dbResult && dbResult.isSuccess() && songs != null) {
			List<LocalSongInfo> localSongs = (List<LocalSongInfo>) dbResult.data;
			for (SongBookSongsInfo s : songs) {
				if (null != s && null != s.getSongId() && null != localSongs) {
					// The flag is reset per song so that an earlier song's match does not carry
					// over.
					isLocal = false;
					for (LocalSongInfo l : localSongs) {
						if (null != l && null != l.getSongId()
								&& s.getSongId().equals(l.getSongId())) {
							isLocal = true;
							break;
						}
					}
					if (isLocal) {
						downloadCount++;
					}
				}
			}
		}
		return downloadCount;
	}
}
