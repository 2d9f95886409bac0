/*
 * Counts the songs in the cached living list and delivers the count as a SongBookDeleteResult
 * flagged true. Unlike the other count loaders, it always returns a non-null result, because a
 * missing list counts as 0. A LivingListCountObserver is added when observers are created, and
 * registered observers are also put on the EventBus.
 */
package com.yy.android.yymusic.core.mine.song.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCache;
import com.yy.android.yymusic.core.channel.livinglist.LivingListCacheImpl;
import com.yy.android.yymusic.core.channel.model.ChannelSongBook;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.observer.LivingListCountObserver;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;

/**
 * 处理我的 -直播列表中的歌曲数量
 */
public class LivingListCountLoader extends UIResponseAsyncDataLoader<SongBookDeleteResult> {
    private LivingListCache channelDataSource;
    private LivingListCountObserver livingListObserver;

    public LivingListCountLoader(Context context) {
        super(context);
        // The cache is fetched from DbManager in the same way as the database stores, keyed by
        // LivingListCacheImpl.
        channelDataSource = (LivingListCache) DbManager.getInstance(LivingListCacheImpl.class);
    }

    @Override
    protected LoaderResult<ResultHolder<SongBookDeleteResult>> loadInBackgroundSafety() throws CoreException {

        // Starting at 0 covers a null ChannelSongBook. For example, with no cached list the loader
        // still returns SongBookDeleteResult(true, 0).
        int count = 0;
        ChannelSongBook channelSongBook = channelDataSource.getLivingList();
        if (channelSongBook != null) {
           count = channelSongBook.getSongsCount();
        }

        SongBookDeleteResult deleteResult = new SongBookDeleteResult(true, count);
        ResultHolder<SongBookDeleteResult> holder = ResultHolder.ofData(deleteResult);
        return new LoaderResult<>(holder) ;
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        livingListObserver = new LivingListCountObserver(this);
        addObserver(livingListObserver);
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // The observer must implement CoreClient for this cast, or ClassCastException is thrown
        // after the base registration.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        // Unregisters from the base class first, then from the EventBus, matching
        // registerObserver.
        EventBus.unregister((CoreClient) observer);
    }

}
