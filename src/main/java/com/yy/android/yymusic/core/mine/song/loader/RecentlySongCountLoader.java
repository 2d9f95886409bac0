/*
 * Counts songs in the recent-song store on a background load and delivers the count as a
 * SongBookDeleteResult flagged true. When the loader creates its observers it adds a
 * RecentlySongObserver. The registerObserver and unregisterObserver overrides also register each
 * observer with the EventBus, or remove it, after the base class has handled it.
 */
package com.yy.android.yymusic.core.mine.song.loader;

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
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbApi;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbImpl;
import com.yy.android.yymusic.core.mine.song.observer.RecentlySongObserver;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;

/**
 * 处理我的音乐-最近播放的Loader
 */
public class RecentlySongCountLoader extends
        UIResponseAsyncDataLoader<SongBookDeleteResult> {
    private RecentSongDbApi recentlySongDataSource;
    private RecentlySongObserver recentlySongObserver;

    public RecentlySongCountLoader(Context context) {
        super(context);
        recentlySongDataSource = (RecentSongDbApi) DbManager.getInstance(RecentSongDbImpl.class);
    }

    @Override
    protected LoaderResult<ResultHolder<SongBookDeleteResult>> loadInBackgroundSafety() throws CoreException {
        // A null or failed result returns null. On success, result.data must be an Integer or the
        // cast throws ClassCastException.
        DbResult result = recentlySongDataSource.countRecentSongs();
        if (result != null && result.isSuccess()) {
            return new LoaderResult<>(
                    ResultHolder.ofData(new SongBookDeleteResult(true, (Integer) result.data))
            );
        }
        return null;
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        recentlySongObserver = new RecentlySongObserver(this);
        addObserver(recentlySongObserver);
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // Each observer must implement CoreClient for this cast, or it throws after the base
        // registration.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        // Mirrors registration: base class first, then the EventBus.
        EventBus.unregister((CoreClient) observer);
    }

}
