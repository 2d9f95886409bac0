/*
 * Loader that reads song books through SongbookDao.queryUnopenedCreated and wraps them in a
 * SongBookList inside a ResultHolder. When created, it adds a SongBookObserver bound to itself.
 * Observers are registered with and removed from the EventBus.
 */
package com.yy.android.yymusic.core.mine.songbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.data.SongBookList;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.observer.SongBookObserver;

import java.util.List;

public class SongBookListLoader extends UIResponseAsyncDataLoader<SongBookList> {


    /**
     * Obtained from DbManager when the loader is constructed; the cast assumes DbManager returns a
     * SongbookDao for SongbookDaoImpl.
     */
    private SongbookDao songBookService = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);

    public SongBookListLoader(Context context) {
        super(context);
    }

    @Override
    protected LoaderResult<ResultHolder<SongBookList>> loadInBackgroundSafety() throws CoreException {
        DbResult dbResult = songBookService.queryUnopenedCreated();

        SongBookList data = null;
        // A null or unsuccessful DbResult still produces a SongBookList, flagged false with null
        // data, so callers always get a holder and must check the flag.
        if (null == dbResult || !dbResult.isSuccess()) {
            data = new SongBookList(false, null);
        } else {
            data = new SongBookList(true, (List) dbResult.data);
        }

        return new LoaderResult<ResultHolder<SongBookList>>(ResultHolder.ofData(data));
    }


    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        addObserver(new SongBookObserver(this));
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        // The cast means every observer passed here must also be a CoreClient, or registration
        // throws ClassCastException.
        EventBus.register((CoreClient) observer);

    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        EventBus.unregister((CoreClient) observer);
    }
}
