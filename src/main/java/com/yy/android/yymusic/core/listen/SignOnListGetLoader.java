/*
 * Loads the living list songbook together with per-song statuses, preferring the local cache and
 * refreshing it from the server when needed. With a non-empty listId, the cache is read first. If
 * that gives no result or no statuses and the network is available, the server songbook is
 * fetched, and its songs and info (with local download counts) are written to the cache. The cache
 * is then read again. An empty listId returns the server result directly without caching. Statuses
 * combine the list songs with the liked and locally stored songs, and an observer created with the
 * loader is registered on the EventBus.
 */
package com.yy.android.yymusic.core.listen;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCache;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCacheImpl;
import com.yy.android.yymusic.core.channel.model.ChannelSongBook;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.common.status.SongStatusBuilder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.android.yymusic.core.songbook.result.EmptySongbookResult;
import com.yy.android.yymusic.core.songbook.result.SongbookLoadResult;
import com.yy.android.yymusic.core.songbook.observer.LivingSongListObserver;

import java.util.List;

/**
 * 获取列表资源
 * 
 */
public class SignOnListGetLoader extends UIResponseAsyncDataLoader<SongbookLoadResult> {

	/**
	 * Only tested for null or emptiness and handed to the observer; loadChannelSongbook reads the
	 * one cached living list whatever the value is.
	 */
	private String listId;
	/**
	 * Created in onCreateObserver; it is passed to saveSongBook together with the refreshed
	 * songbook and stays null until that callback runs.
	 */
	private LivingSongListObserver observer;
	private SongBookDb mineSongbookDbService;
	private LocalSongOps songDbService;
	private LivingListCache channelService;
	private SongbookService songbookClient;
	/**
	 * True when the cache gave no result or an empty status list; it is set and read within the
	 * same load.
	 */
	private boolean refreshNeeded;
	/**
	 * A shared builder whose all, liked and local inputs are set anew before each buildStatuses
	 * call.
	 */
	private SongStatusBuilder songStatusHelper;

	public SignOnListGetLoader(Context context, String listId) {
		super(context);
		mineSongbookDbService = (SongBookDb) DbManager
				.getInstance(SongBookDbImpl.class);
		songDbService = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
		channelService = (LivingListCache) DbManager
				.getInstance(LivingListCacheImpl.class);
		songbookClient = CoreManager.getCore(SongbookService.class);
		songStatusHelper = new SongStatusBuilder();
		this.listId = listId;
	}

	@Override
	protected LoaderResult<ResultHolder<SongbookLoadResult>> loadInBackgroundSafety()
			throws CoreException {
		if (null == listId) {
			// 此结果未被返回，继续向下执行
			EmptySongbookResult result = new EmptySongbookResult();
			new LoaderResult<>(result);
		}
		SongbookLoadResult result;
		// This is the cache-first path; an empty id falls through to a direct server fetch at the
		// end of the method.
		if (!StringUtils2.isEmpty(listId)) {
			result = loadChannelSongbook(listId);
			// Example: a cached songbook whose status list is empty sets this to true, so an
			// online device refetches even though the cache held a songbook.
			refreshNeeded = (null == result || TextChecker.isEmpty(result.getSongStatuses()));
			// 将网络和刷新需求结合
			boolean needRefresh = SettingsConfig.isNetworkAvailable(getContext())
					&& refreshNeeded;

			if (needRefresh) {
				// 更新列表资源
				// Only the songbook and songs of this result are used; its statuses are rebuilt
				// when the cache is read again below.
				SongbookLoadResult serverLoadResult = fetchSongbook();
				if (null !=  serverLoadResult) {
					SongBookInfo serverSongBook = serverLoadResult.getSongBookInfo();
					List<SongBookSongsInfo> songs = serverLoadResult.getSongs();

					// 保存列表歌曲资源
					if (!TextChecker.isEmpty(songs)) {
						// An empty or null server song list leaves the cached songs as they were
						// instead of clearing them.
						channelService.replaceSongs(songs);
					}

					// 保存列表资源信息
					if (null != serverSongBook) {
						// Counts server songs whose id matches a locally stored song, then
						// overwrites the server's downloaded count rather than adding to it.
						// Example: 10 songs with 4 stored locally gives downloadedCount 4 and
						// songsCount 10.
						boolean isLocal = false;
						int downloadCount = 0;
						DbResult dbResult = songDbService.getAllLocalSongs();
						if (null != dbResult && dbResult.isSuccess() && null != songs) {
							List<LocalSongInfo> localSongs = (List<LocalSongInfo>) dbResult.data;
							for (SongBookSongsInfo s : songs) {
								if (null != s && null != s.getSongId() && null != localSongs) {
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
						int songcount = (null == songs) ? 0 : songs.size();
						serverSongBook.setDownloadedCount(downloadCount);
						serverSongBook.setSongsCount(songcount);
						channelService.saveSongBook(serverSongBook, observer);
					}
				}

				// The cache is read again so the returned statuses come from cached data; if the
				// fetch returned null and the cache is empty, the result stays null.
				result = loadChannelSongbook(listId);
			}
			// A null result is wrapped as data, not as an error.
			ResultHolder<SongbookLoadResult> loadResult = ResultHolder
					.ofData(result);
			return new LoaderResult<ResultHolder<SongbookLoadResult>>(
					loadResult);
		}
		result = fetchSongbook();
		ResultHolder<SongbookLoadResult> loadResult = ResultHolder
				.ofData(result);
		return new LoaderResult<ResultHolder<SongbookLoadResult>>(loadResult);
	}

	/**
	 * Returns null when the cache has no songbook or no song list; a non-null but empty song list
	 * still yields a result.
	 */
	private SongbookLoadResult loadChannelSongbook(String songbookId) {
		SongbookLoadResult result = null;
		if (null != songbookId) {
			ChannelSongBook channelSongBook = channelService
					.getLivingList();
			final SongBookInfo songbook = (null != channelSongBook) ? channelSongBook
					.getSongBook() : null;
			final List<SongBookSongsInfo> list = channelService.getSongs();
			if (null != songbook && null != list) {
				result = new SongbookLoadResult(songbook,
						applySongStatuses(list));
			}
		}
		return result;
	}
	
	private List<SongStatus> applySongStatuses(final List<? extends SongBaseInfo> allSongs) {
		// 获取“我喜欢”的歌曲
		DbResult dbRes = mineSongbookDbService.querySongs("-1");
		@SuppressWarnings("unchecked")
		List<SongBookSongsInfo> likedSongs = (null != dbRes)?(List<SongBookSongsInfo>)dbRes.data:null;

		List<SongStatus> resultSongs = null;
		// Raw casts let the typed lists go to the builder setters without matching generic types.
		songStatusHelper.setAllSongs((List) allSongs);
		songStatusHelper.setLikedSongs((List) likedSongs);

		// 获取所有下载的歌曲
		DbResult dbRes2 = songDbService.getAllLocalSongs();
		@SuppressWarnings("unchecked")
		List<LocalSongInfo> dbLocalSongs = (null != dbRes2)?(List<LocalSongInfo>)dbRes2.data:null;

		songStatusHelper.setLocalSongs((List) dbLocalSongs);
		resultSongs = songStatusHelper.buildStatuses();
		
		return resultSongs;
	}

	/**
	 * Returns null when the service result is null or unsuccessful. Otherwise both the songbook
	 * info and the converted song list come from the same getData() payload, and each is null when
	 * that payload is null.
	 */
	private SongbookLoadResult fetchSongbook() throws CoreException {
		SongbookResult sommbook = songbookClient.getSongbook();
		SongbookLoadResult loadResult = null;
		if (null != sommbook && sommbook.isSuccess()) {
			SongbookVo sbInfo = (null != sommbook && sommbook.isSuccess()) ? sommbook
					.getData() : null;
			SongBookInfo info = (null != sbInfo) ? new SongBookInfo(sbInfo)
					: null;
			SongbookVo songsVo = (null != sommbook && sommbook.isSuccess()) ? sommbook
					.getData() : null;
			List<SongBookSongsInfo> songs = (null != songsVo) ? SongInfoConverter
					.toSongBookSongs(songsVo.getSongList(),
							songsVo.getSongbookId()) : null;
			loadResult = new SongbookLoadResult(info,
					applySongStatuses(songs));
		}
		return loadResult;
	}

	/**
	 * Calls super first, then builds the living-list observer from this loader and listId and adds
	 * it.
	 */
	@Override
	protected void onCreateObserver() {
		super.onCreateObserver();
		observer = new LivingSongListObserver(this, listId);
		addObserver(observer);
	}

	@Override
	protected void registerObserver(LoaderObserver observer) {
		EventBus.register((CoreClient) observer);
	}

	@Override
	protected void unregisterObserver(LoaderObserver observer) {
		EventBus.unregister((CoreClient) observer);
	}
}
