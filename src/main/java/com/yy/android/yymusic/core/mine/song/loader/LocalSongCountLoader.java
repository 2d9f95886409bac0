/*
 * Counts local songs through LocalSongOps on a background load and delivers the count as a
 * SongBookDeleteResult flagged true. When the loader creates its observers it adds a
 * LocalSongObserver. The registerObserver and unregisterObserver overrides also place each
 * observer on, or take it off, the EventBus, after the base class has handled it.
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
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.observer.LocalSongObserver;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;

/**
 * 处理我的音乐-本地歌曲数量 的业务逻辑
 */
public class LocalSongCountLoader extends
        UIResponseAsyncDataLoader<SongBookDeleteResult> {
    private LocalSongOps localSongDataSource;


    private LocalSongObserver localSongObserver;

    public LocalSongCountLoader(Context context) {
        super(context);
        localSongDataSource = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
    }

    @Override
    protected LoaderResult<ResultHolder<SongBookDeleteResult>> loadInBackgroundSafety() throws CoreException {
        // A null or failed result returns null instead of an empty holder. On success, result.data
        // must be an Integer or the cast throws ClassCastException.
        DbResult result = localSongDataSource.getLocalSongCount();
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
        localSongObserver = new LocalSongObserver(this);
        addObserver(localSongObserver);
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // Every observer passed here must implement CoreClient; otherwise the cast throws after
        // the base registration has happened.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        // Same order as registration: base class first, then the EventBus.
        EventBus.unregister((CoreClient) observer);
    }
}
