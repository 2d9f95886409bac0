/*
 * Reports how many songs the songbook store holds, but only when UserManager says a user is logged
 * in. Otherwise it answers 0 without querying the store. A FavorSongsCountObserver is added when
 * observers are created, and each observer registered with the base loader is also put on the
 * EventBus.
 */
package com.yy.android.yymusic.core.mine.song.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.observer.FavorSongsCountObserver;

/**
 * 处理我的 -我收藏的所有歌曲
 */
public class FavorSongsCountLoader extends
    UIResponseAsyncDataLoader<SongBookDeleteResult> {
    private SongbookDao favorSongsDataSource;

    public FavorSongsCountLoader(Context context) {
        super(context);
        favorSongsDataSource = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);

    }

    @Override
    protected LoaderResult<ResultHolder<SongBookDeleteResult>> loadInBackgroundSafety() throws CoreException {
        // A logged-out user gets an immediate result of 0, still flagged true, so the UI receives
        // a zero rather than no data; the database is not touched on this path.
        if (!UserManager.getInstance().isLogin()){
            LoaderResult<ResultHolder<SongBookDeleteResult>> holder = new LoaderResult<>(
                    ResultHolder.ofData(new SongBookDeleteResult(true, 0)));
            return holder;
        }
        // Logged-in path: the count comes from countSongs. A null or failed result returns null,
        // while success requires result.data to be an Integer.
        DbResult result = favorSongsDataSource.countSongs();
        if (result != null && result.isSuccess()) {
            ResultHolder<SongBookDeleteResult> holder = ResultHolder
                .ofData(new SongBookDeleteResult(true, (Integer) result.data));
            return new LoaderResult<>(holder);
        }
        return null;
    }

    /**
     * Assigned in onCreateObserver, which is the only place in this class that uses it.
     */
    private FavorSongsCountObserver favorSongsObserver;

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        favorSongsObserver = new FavorSongsCountObserver(this);
        addObserver(favorSongsObserver);
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // The CoreClient cast requires the observer to implement CoreClient; otherwise
        // ClassCastException is thrown after the base class has registered it.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        EventBus.unregister((CoreClient) observer);
    }
}
