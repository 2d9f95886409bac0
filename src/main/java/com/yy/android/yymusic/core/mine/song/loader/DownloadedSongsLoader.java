/*
 * Builds the downloaded-song list with per-song status for the UI. It reads songs from the
 * download store and reads the songs that querySongs("-1") returns from the songbook store. Both
 * lists go into a SongStatusBuilder, which produces the SongStatus entries. A DownloadSongObserver
 * is added when observers are created, and every registered observer is also put on the EventBus.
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
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.DownloadSongManager;
import com.yy.android.yymusic.core.mine.song.db.MineSongDbApi;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.song.observer.DownloadSongObserver;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;

import java.util.List;

/**
 * 处理我的音乐-下载歌曲 的业务逻辑
 */
public class DownloadedSongsLoader extends UIResponseAsyncDataLoader<List<SongStatus>> {

    private MineSongDbApi downloadSongDataSource;
    private SongBookDb songbookDb;

    private DownloadSongObserver downloadSongObserver;

    /**
     * One builder lives as long as the loader and is reused on every load; both setters run before
     * each build, so each load replaces the lists from the previous one.
     */
    private SongStatusBuilder songListBuilder;
    public DownloadedSongsLoader(Context context) {
        super(context);
        songbookDb = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
        songListBuilder = new SongStatusBuilder();
        downloadSongDataSource = (MineSongDbApi) DbManager.getInstance(DownloadSongManager.class);
    }

    @Override
    protected LoaderResult<ResultHolder<List<SongStatus>>> loadInBackgroundSafety() throws CoreException {
        // Default result is an empty ResultHolder. It is returned as is when the download query is
        // null or fails, unlike the count loaders, which return null.
        LoaderResult<ResultHolder<List<SongStatus>>> holder = new LoaderResult<>(new ResultHolder<List<SongStatus>>());
        DbResult dbResult = downloadSongDataSource.getRecentSongs();
        if (dbResult!=null && dbResult.isSuccess()) {

            List allSongs = (List) dbResult.data;
            //query liked songs
            DbResult likedSongsRet = songbookDb.querySongs("-1");
            List likedSongs = null;
            // A null songbook result leaves likedSongs null, and null is passed on to the builder.
            // A non-null result has its data used even if it failed, because isSuccess is not
            // checked here.
            if(likedSongsRet != null){
                likedSongs = (List)likedSongsRet.data;
            }
            songListBuilder.setAllSongs(allSongs);
            songListBuilder.setLikedSongs(likedSongs);

            // Runs after both lists are set and before buildStatuses, in the same order
            // LocalSongsLoader uses.
            songListBuilder.followAllForLocal();

            holder = new LoaderResult<>(ResultHolder.ofData(songListBuilder.buildStatuses()));
        }

        return holder;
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
        // Each observer must implement CoreClient for this cast; otherwise ClassCastException is
        // thrown after the base registration.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        EventBus.unregister((CoreClient) observer);
    }
}
