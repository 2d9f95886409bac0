package com.yy.android.yymusic.core.mine.songbook.loader;

import com.yy.android.yymusic.core.ClientRegistry;
import com.yy.android.yymusic.core.CoreClient;
import com.yy.android.yymusic.core.db.DbResult;
import com.yy.android.yymusic.core.loaders.AsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.model.MySongBookList;
import com.yy.android.yymusic.core.songbook.cache.SongBookCache;
import com.yy.android.yymusic.core.songbook.observer.SongBookObserver;
import com.yy.ent.whistle.mobile.loader.LoadResult;
import com.yy.ent.whistle.mobile.loader.LoaderClient;

import java.util.List;

/**
 * 我的歌单
 */
public class MySongBooksLoader extends AsyncDataLoader {
	private SongBookCache songBookDao;
	

	@Override
	protected final void registerClient(LoaderClient client) {
		// Unlike FavorSongsLoader, this skips super, so only ClientRegistry tracks the client. The
		// cast requires a CoreClient.
		ClientRegistry.addClient((CoreClient) client);
	}
	
	@Override
	protected final void unregisterClient(LoaderClient client) {
		ClientRegistry.removeClient((CoreClient) client);
	}

	@Override
	protected final void registerObservers() {
		super.registerObservers();
		addObserver(new SongBookObserver(this));
	}

	@Override
	public Object loadInBackground() {

		// Never returns null: any failure yields an empty MySongBookList.
		MySongBookList mySongBookList = null;
		DbResult result = songBookDao.getMySongBooks();

		if (result != null && result.isSuccess()) {
			// data must be an Object[] of exactly two lists. Index 0 goes to favorList and index 1
			// to myList; any other shape falls through to the empty list.
			Object[] array = (Object[]) result.data;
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
		LoadResult<MySongBookList> loadResult = new LoadResult<MySongBookList>(
				mySongBookList);
		return loadResult;
	}

	protected MySongBooksLoader() {
		super(null);
	}

}
