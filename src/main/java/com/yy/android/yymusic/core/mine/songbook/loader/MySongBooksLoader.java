/*
 * Reads the user's songbooks from the songbook database cache on a background thread and wraps
 * them in a LoaderResult. The constructor looks up the SongBookCache through DbManager.
 * onCreateObserver attaches a SongBookObserver bound to this loader. loadInBackground queries
 * getMySongBooks and splits the data into favorite and own lists. Clients are tracked only through
 * EventBus.
 */
package com.yy.android.yymusic.core.mine.songbook.loader;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.db.DbResult;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.AsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.model.MySongBookList;
import com.yy.android.yymusic.core.songbook.cache.SongBookCache;
import com.yy.android.yymusic.core.songbook.db.SongBookDbService;
import com.yy.android.yymusic.core.songbook.observer.SongBookObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loader.LoaderObserver;

import java.util.List;

/**
 * 我的歌单
 */
public class MySongBooksLoader extends AsyncDataLoader {
	private SongBookCache songBookDao;
	

	@Override
	protected final void registerObserver(LoaderObserver client) {
		// Unlike FavorSongsLoader, this skips super, so only EventBus tracks the client. The
		// cast requires a CoreClient.
		EventBus.register((CoreClient) client);
	}
	
	@Override
	protected final void unregisterObserver(LoaderObserver client) {
		EventBus.unregister((CoreClient) client);
	}

	@Override
	protected final void onCreateObserver() {
		super.onCreateObserver();
		addObserver(new SongBookObserver(this));
	}

	@Override
	public Object loadInBackground() {

		// Stays null unless the query succeeds with well-formed data, so the fallback below
		// decides the result.
		MySongBookList mySongBookList = null;
		DbResult result = songBookDao.getMySongBooks();

		if (result != null && result.isSuccess()) {
			Object[] array = (Object[]) result.data;
			// The data must be an Object[] of exactly two lists, with favorites at index 0 and own
			// songbooks at index 1. A null array or any other length leaves the empty list in
			// place.
			if (array != null && array.length == 2) {
				List favorList = (List) array[0];
				List myList = (List) array[1];
				mySongBookList = new MySongBookList(favorList, myList);
			}
		}

		// 防空
		if (mySongBookList == null) {
			mySongBookList = new MySongBookList();
		}
		// A LoaderResult is returned in every case, so callers never receive null from this
		// loader.
		LoaderResult<MySongBookList> loadResult = new LoaderResult<MySongBookList>(
				mySongBookList);
		return loadResult;
	}

	protected MySongBooksLoader() {
		super(null);
		songBookDao = (SongBookCache) DbManager.getInstance(SongBookDbService.class);
	}

}
