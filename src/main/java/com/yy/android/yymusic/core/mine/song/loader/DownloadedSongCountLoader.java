/*
 * Counts songs in the download-song store on a background load and hands the count to the UI as a
 * SongBookDeleteResult whose flag is true. When the loader creates its observers it adds a
 * DownloadSongObserver. The registerObserver and unregisterObserver overrides also put each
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
import com.yy.android.yymusic.core.mine.song.db.DownloadSongManager;
import com.yy.android.yymusic.core.mine.song.db.MineSongDbApi;
import com.yy.android.yymusic.core.mine.song.observer.DownloadSongObserver;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;

/**
 * 处理下载歌曲的数量的Loader
 */
public class DownloadedSongCountLoader extends
        UIResponseAsyncDataLoader<SongBookDeleteResult> {
    /**
     * Shared store instance that DbManager returns for DownloadSongManager, used through the
     * MineSongDbApi interface; the cast throws ClassCastException if that instance does not
     * implement it.
     */
    private MineSongDbApi downloadSongDataSource;
    private DownloadSongObserver downloadSongObserver;

    public DownloadedSongCountLoader(Context context) {
        super(context);
        downloadSongDataSource = (MineSongDbApi) DbManager.getInstance(DownloadSongManager.class);
    }

    @Override
    protected LoaderResult<ResultHolder<SongBookDeleteResult>> loadInBackgroundSafety() throws CoreException {
        // The count comes from countRecentSongs on the download store. A null or failed result
        // falls through to return null, not a LoaderResult with an empty holder.
        DbResult result = downloadSongDataSource.countRecentSongs();
        if (result != null && result.isSuccess()) {
            return new LoaderResult<>(
                    ResultHolder.ofData(new SongBookDeleteResult(true,
                            (Integer) result.data))
            );
        }
        return null;
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        downloadSongObserver = new DownloadSongObserver(this);
        addObserver(downloadSongObserver);
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // The cast requires every observer passed here to implement CoreClient; one that does not
        // throws ClassCastException, after the base registration has already run.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        // Mirrors registerObserver: base class first, then the EventBus, with the same CoreClient
        // cast.
        EventBus.unregister((CoreClient) observer);
    }
}
