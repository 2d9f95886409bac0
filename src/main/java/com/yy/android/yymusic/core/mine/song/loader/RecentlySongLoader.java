/*
 * Builds the recently played list in three steps. It reads the recent songs table, then the
 * available local songs, then the songs of book "-1". All three go to SongStatusBuilder, which
 * turns them into the SongStatus list. On creation the loader adds a RecentlySongObserver. Every
 * observer the base class registers or unregisters is also put on or taken off EventBus.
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
import com.yy.android.yymusic.core.common.status.SongStatusBuilder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbApi;
import com.yy.android.yymusic.core.mine.song.db.RecentSongDbImpl;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.song.observer.RecentlySongObserver;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;

import java.util.List;

/**
 * 处理我的音乐-最近播放 的业务逻辑：最近播放的歌曲，标出已在本地的和已收藏的。
 */
public class RecentlySongLoader extends UIResponseAsyncDataLoader<List<SongStatus>> {

    private RecentSongDbApi recentSongDataSource;
    private LocalSongOps localSongDataSource;
    private SongBookDb songbookDb;

    public RecentlySongLoader(Context context) {
        super(context);
        recentSongDataSource = (RecentSongDbApi) DbManager.getInstance(RecentSongDbImpl.class);
        localSongDataSource = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
        songbookDb = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
    }

    @Override
    protected LoaderResult<ResultHolder<List<SongStatus>>> loadInBackgroundSafety() throws CoreException {
        // Default result is an empty holder. It is returned unchanged when the recent songs read
        // is null or fails, so the UI gets no data rather than an exception.
        LoaderResult<ResultHolder<List<SongStatus>>> holder = new LoaderResult<>(new ResultHolder<List<SongStatus>>());
        DbResult dbResult = recentSongDataSource.getRecentSongs();
        if (dbResult != null && dbResult.isSuccess()) {
            SongStatusBuilder builder = new SongStatusBuilder();
            // DbResult.data is untyped, hence the raw List casts here and below.
            builder.setAllSongs((List) dbResult.data);
            DbResult localSongs = localSongDataSource.getAvailableLocalSongs();
            // A failed local or liked read is only skipped. The statuses are still built from
            // whichever lists were set.
            if (localSongs != null && localSongs.isSuccess()) {
                builder.setLocalSongs((List) localSongs.data);
            }
            // Book "-1" is the favourites book, so this query yields the liked songs.
            DbResult likedSongs = songbookDb.querySongs("-1");
            if (likedSongs != null && likedSongs.isSuccess()) {
                builder.setLikedSongs((List) likedSongs.data);
            }
            holder = new LoaderResult<>(ResultHolder.ofData(builder.buildStatuses()));
        }
        return holder;
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        addObserver(new RecentlySongObserver(this));
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // The cast requires every observer that reaches here to also implement CoreClient.
        // Otherwise it throws ClassCastException.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        EventBus.unregister((CoreClient) observer);
    }
}
