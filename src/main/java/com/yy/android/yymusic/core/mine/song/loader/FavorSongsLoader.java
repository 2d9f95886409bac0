package com.yy.android.yymusic.core.mine.song.loader;

import com.yy.android.yymusic.core.ClientRegistry;
import com.yy.android.yymusic.core.CoreClient;
import com.yy.android.yymusic.core.db.DbResult;
import com.yy.android.yymusic.core.loaders.AsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.model.FavorSongBookList;
import com.yy.android.yymusic.core.songbook.cache.SongBookCache;
import com.yy.android.yymusic.core.songbook.observer.SongBookObserver;
import com.yy.ent.whistle.mobile.loader.LoadResult;
import com.yy.ent.whistle.mobile.loader.LoaderClient;

/**
 * 收藏的歌单
 */
public class FavorSongsLoader extends AsyncDataLoader {
	
	private SongBookCache songBookDao;
	private SongBookObserver songBookObserver;
	
	@Override
	protected final void registerClient(LoaderClient client) {
		super.registerClient(client);
		// The client goes to both the base loader and ClientRegistry. The cast means every client
		// must also be a CoreClient, or a ClassCastException is thrown.
		ClientRegistry.addClient((CoreClient) client);
	}
	
	@Override
	protected final void unregisterClient(LoaderClient client) {
		super.unregisterClient(client);
		ClientRegistry.removeClient((CoreClient) client);
	}
	
	@Override
	protected final void registerObservers() {
		super.registerObservers();
		songBookObserver = new SongBookObserver(this);
		addObserver(songBookObserver);
	}

	@Override
	public Object loadInBackground() {
		DbResult result = songBookDao.getFavorSongBookCount();
		// A null or failed count makes this return null instead of a LoadResult.
		if (result == null || !result.isSuccess())
			return null;
		// result.data must be an Integer, or the cast throws ClassCastException.
		FavorSongBookList favor = new FavorSongBookList(true, (Integer) result.data);
		return new LoadResult<FavorSongBookList>(favor);
	}

	/**
	 * A null context is passed to the base loader.
	 */
	protected FavorSongsLoader() {
		super(null);
	}

}
