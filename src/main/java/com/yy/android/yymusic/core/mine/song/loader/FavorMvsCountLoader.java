/*
 * Counts favorited MVs in the MV favor store on a background load and delivers the number as a
 * SongBookDeleteResult flagged true. When the loader creates its observers it adds an MvObserver.
 * The registerObserver and unregisterObserver overrides also register each observer with the
 * EventBus, or remove it, after the base class has handled it.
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
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;
import com.yy.android.yymusic.core.praise.db.favor.MvFavorDbCore;
import com.yy.android.yymusic.core.praise.db.favor.MvFavorDbCoreImpl;
import com.yy.android.yymusic.core.songbook.observer.MvObserver;

/**
 * 处理我的 -我收藏的所有mv
 */
public class FavorMvsCountLoader extends
    UIResponseAsyncDataLoader<SongBookDeleteResult> {
    private MvFavorDbCore praiseDataSource;
    private MvObserver mvObserver;

    public FavorMvsCountLoader(Context context) {
        super(context);
        praiseDataSource = (MvFavorDbCore) DbManager.getInstance(MvFavorDbCoreImpl.class);
    }

    @Override
    protected LoaderResult<ResultHolder<SongBookDeleteResult>> loadInBackgroundSafety() throws CoreException {
        // A null or unsuccessful result makes the method return null. On success, result.data must
        // be an Integer or the cast throws ClassCastException.
        DbResult result = praiseDataSource.countFavorMvs();
        if (result != null && result.isSuccess()) {
            ResultHolder<SongBookDeleteResult> holder
                = ResultHolder.ofData(new SongBookDeleteResult(true, (Integer) result.data));
            return new LoaderResult<>(holder);
        }
        return null;
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        mvObserver = new MvObserver(this);
        addObserver(mvObserver);
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // The CoreClient cast means any observer registered here must implement CoreClient, or a
        // ClassCastException follows the base registration.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        // Removal mirrors registration: base class first, then the EventBus.
        EventBus.unregister((CoreClient) observer);
    }
}
