/*
 * Replaces the living list's songs through SongbookService.updateSongs with the given songs, then
 * refreshes the local copies. The load sends the joined song ids and converts the returned
 * songbook. When that songbook has a name, it saves it along with a count of locally stored songs.
 * It then replaces the cached living list songs with the server list and reports success or
 * failure with the number of songs passed in.
 */
package com.yy.android.yymusic.core.listen;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCache;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCacheImpl;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.song.SongbookSyncResult;
import com.yy.android.yymusic.core.utils.SongDataConverter;

import java.util.List;

public class SignOnListUpdateLoader extends
		UIResponseAsyncDataLoader<SongbookSyncResult> {
	private SongbookDao songbookDbService;
	private LocalSongOps songDbService;
	private LivingListCache channelService;
	private SongbookService songbookClient;
	private List<SongBookSongsInfo> songs;
	private String listId;

	public SignOnListUpdateLoader(Context context, List<SongBookSongsInfo> songs) {
		super(context, true);

		songbookDbService = (SongbookDao) DbManager
				.getInstance(SongbookDaoImpl.class);
		songDbService = (LocalSongOps) DbManager
				.getInstance(LocalSongManager.class);
		channelService = (LivingListCache) DbManager
				.getInstance(LivingListCacheImpl.class);
		songbookClient = CoreManager.getCore(SongbookService.class);

		this.songs = songs;
	}

	@Override
	public LoaderResult<ResultHolder<SongbookSyncResult>> loadInBackgroundSafety()
			throws CoreException {
		// A null song list skips the request and yields a default SongbookSyncResult.
		if (null != this.songs) {
			// The living list id as a string; it is read only as a fallback songbook id below.
			listId = UserManager.getInstance().getLivingListId() + "";
			String songIds = SongDataConverter.joinPlaySongIds((List) songs);
			SongbookResult sommbook = songbookClient.updateSongs(songIds);
			if (null != sommbook && sommbook.isSuccess()) {
				SongbookVo sb = sommbook.getData();
				if (null != sb) {
					// This local songs shadows the field inside this block and holds the server's
					// returned list.
					List<SongBookSongsInfo> songs = SongInfoConverter
							.toSongBookSongs(sb.getSongList(),
									sb.getSongbookId());
					SongBookInfo songbook = new SongBookInfo(sb);
					// A songbook without a name is not saved, but its songs still replace the
					// cached list afterwards.
					if (TextUtils.isEmpty(songbook.getSongBookName())) {
						new DbResult(DbResult.ResultCode.Failed);
					} else {
						// A payload lacking a songbook id takes the living list id instead.
						if (TextUtils.isEmpty(songbook.getSongBookId())) {
							songbook.setSongBookId(listId);
						}
						// The local matches are added to the server's downloaded count, and the
						// song count is set to the server list size. Example: 1 downloaded, with 2
						// of 5 songs local, gives 3 downloaded and 5 songs.
						int downloadCount = countDownloadedSongs(songs);
						int songcount = (null == songs) ? 0 : songs.size();
						songbook.setDownloadedCount(songbook
								.getDownloadedCount() + downloadCount);
						songbook.setSongsCount(songcount);

						// Saved with a null second argument.
						songbookDbService.saveSongbook(songbook, null);
					}

					((LivingListCache) DbManager
							.getInstance(LivingListCacheImpl.class))
							.replaceSongs(songs);

				}
				// Here songs is the field, so the reported count is the size of the caller's list.
				return new LoaderResult<ResultHolder<SongbookSyncResult>>(
						ResultHolder.ofData(new SongbookSyncResult(true,
								songs.size())));
			} else {
				return new LoaderResult<ResultHolder<SongbookSyncResult>>(
						ResultHolder.ofData(new SongbookSyncResult(false,
								songs.size())));
			}
		} else {
			return new LoaderResult<ResultHolder<SongbookSyncResult>>(
					ResultHolder.ofData(new SongbookSyncResult()));
		}
	}

	/**
	 * Counts songs whose non-null id matches some locally stored song's id. Each song counts at
	 * most once, and the result is 0 when the local query fails or a list is null.
	 */
	private int countDownloadedSongs(List<SongBookSongsInfo> songs) {
		int downloadCount = 0;
		boolean isLocal = false;
		DbResult dbResult = songDbService.getAllLocalSongs();
		if (null != dbResult && dbResult.isSuccess() && null != songs) {
			List<LocalSongInfo> localSongs = (List<LocalSongInfo>) dbResult.data;
			for (SongBookSongsInfo s : songs) {
				if (null != s && null != s.getSongId() && null != localSongs) {
					// The flag is reset per song so that an earlier match does not carry over.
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
