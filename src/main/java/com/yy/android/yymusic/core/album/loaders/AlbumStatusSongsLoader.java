/*
 * Background loader that builds an album's song list together with a status for each song. It
 * fetches the album from AlbumInfoService and reads the songs of songbook "-1" and all local songs
 * from their databases. SongStatusBuilder combines these three lists into statuses, which are
 * stored with the album in AlbumStatusData. An AlbumStatusSongObserver is registered on the
 * EventBus, so login, logout, song and songbook change events ask the loader to reload.
 */
package com.yy.android.yymusic.core.album.loaders;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.ent.whistle.api.result.base.AlbumResult;
import com.yy.ent.whistle.api.vo.base.AlbumVo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.album.AlbumInfoService;
import com.yy.android.yymusic.core.album.model.AlbumStatusData;
import com.yy.android.yymusic.core.album.observers.AlbumStatusSongObserver;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.common.status.SongStatusBuilder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.utils.SongDataConverter;

import java.util.List;

public class AlbumStatusSongsLoader extends UIResponseAsyncDataLoader<AlbumStatusData>{
	private SongBookDb songbookDao = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
	private LocalSongOps localSongStore = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
	private AlbumInfoService albumInfoService = CoreManager.getCore(AlbumInfoService.class);
	private String albumId;

	public AlbumStatusSongsLoader(Context context,String albumId) {
		super(context);
		this.albumId = albumId;
	}

	@Override
	protected LoaderResult<ResultHolder<AlbumStatusData>> loadInBackgroundSafety()
			throws CoreException {
		AlbumResult albumResult = albumInfoService.fetchAlbum(albumId);
		// A null result, or one whose isSuccess is false, is treated like a missing album and
		// sends control to the error branch.
		final AlbumVo album = albumResult != null && albumResult.isSuccess() ? albumResult.getData() : null;
		LoaderResult<ResultHolder<AlbumStatusData>> datas;
		if (album!=null) {
			String songBookId = "-1";
			// Songbook "-1" is the same id that AlbumStatusSongObserver reacts to, so changes to
			// it cause this data to reload.
			final DbResult collect=songbookDao.querySongs(songBookId);
			// A null DbResult yields a null list, which is passed to SongStatusBuilder as is; the
			// same holds for the local songs.
			List collectSongInfos=collect!=null?(List)collect.data:null;
			DbResult localSongs=localSongStore.getAllLocalSongs();
			List localSongInfos=localSongs!=null?(List)localSongs.data:null;
			List remoteSongInfos=SongDataConverter.toSongBaseInfos(album.getSongList());
			SongStatusBuilder builder=new SongStatusBuilder(collectSongInfos, localSongInfos, remoteSongInfos);
			AlbumStatusData albumStatusData=new AlbumStatusData(album, builder.buildStatuses());
			datas = new LoaderResult<ResultHolder<AlbumStatusData>>(ResultHolder.ofData(albumStatusData));
			return datas;
		}else {
			ResultHolder<AlbumStatusData> resultHolder=new ResultHolder<AlbumStatusData>();
			resultHolder.setError(CoreError.unknownError());
			datas =new LoaderResult<ResultHolder<AlbumStatusData>>(resultHolder);
		}
		return datas;
	}
	@Override
	protected void onCreateObserver() {
		addObserver(new AlbumStatusSongObserver(this));
	}

	@Override
	protected void registerObserver(LoaderObserver observer) {
		// The cast relies on the observer being a CoreClient, which AlbumStatusSongObserver is
		// through LoginClient.
		EventBus.register((CoreClient) observer);
	}

	@Override
	protected void unregisterObserver(LoaderObserver observer) {
		EventBus.unregister((CoreClient) observer);
	}

}
