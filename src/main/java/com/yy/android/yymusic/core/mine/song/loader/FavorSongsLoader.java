package com.yy.android.yymusic.core.mine.song.loader;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.db.DbResult;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.AsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.model.FavorSongBookList;
import com.yy.android.yymusic.core.songbook.cache.SongBookCache;
import com.yy.android.yymusic.core.songbook.db.SongBookDbService;
import com.yy.android.yymusic.core.songbook.observer.SongBookObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loader.LoaderObserver;

/**
 * 收藏的歌单
 */
public class FavorSongsLoader extends AsyncDataLoader {
	
	private SongBookCache songBookDao;
	private SongBookObserver songBookObserver;
	
	@Override
	protected final void registerObserver(LoaderObserver client) {
		super.registerObserver(client);
		// The client goes to both the base loader and EventBus. The cast means every client
		// must also be a CoreClient, or a ClassCastException is thrown.
		EventBus.register((CoreClient) client);
	}
	
	@Override
	protected final void unregisterObserver(LoaderObserver client) {
		super.unregisterObserver(client);
		EventBus.unregister((CoreClient) client);
	}
	
	@Override
	protected final void onCreateObserver() {
		super.onCreateObserver();
		songBookObserver = new SongBookObserver(this);
		addObserver(songBookObserver);
	}

	@Override
	public Object loadInBackground() {
		DbResult result = songBookDao.getFavorSongBookCount();
		// A null or failed count makes this return null instead of a LoaderResult.
		if (result == null || !result.isSuccess())
			return null;
		// result.data must be an Integer, or the cast throws ClassCastException.
		FavorSongBookList favor = new FavorSongBookList(true, (Integer) result.data);
		return new LoaderResult<FavorSongBookList>(favor);
	}

	/**
	 * A null context is passed to the base loader.
	 */
	protected FavorSongsLoader() {
		super(null);
		songBookDao = (SongBookCache) DbManager.getInstance(SongBookDbService.class);
	}

}
