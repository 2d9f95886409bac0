/*
 * Builds the status list for the songs stored under songbook "-3". It reads that songbook's songs
 * and all local songs from their databases, hands both to a shared SongStatusBuilder and returns
 * what it builds wrapped in a ResultHolder. A FavorSongsObserver created for this loader is
 * registered through the EventBus, so the loader is attached to favorite-song events.
 */
package com.yy.android.yymusic.core.mine.signon;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.common.status.SongStatusBuilder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.songbook.observer.FavorSongsObserver;

import java.util.List;

/**
 * 加载歌单"-3"中歌曲的状态列表
 */
public class SignOnListLoader extends
        UIResponseAsyncDataLoader<List<SongStatus>> {

    /**
     * Collaborators used by loadInBackgroundSafety. None is assigned in this class, so each must
     * be set before a load runs.
     */
    private SongBookDb songBookDb;
    private LocalSongOps localSongOps;
    private SongStatusBuilder statusBuilder;
    private FavorSongsObserver favorSongsObserver;

    @Override
    protected LoaderResult<ResultHolder<List<SongStatus>>> loadInBackgroundSafety()
            throws CoreException {

        DbResult result = songBookDb.querySongs("-3");
        // A null DbResult becomes a null song list rather than an exception, and the builder
        // receives that null as it is.
        List songBookSongs = result != null ? (List) result.data : null;
        statusBuilder.setAllSongs(songBookSongs);

        DbResult localSongs = localSongOps
                .getAllLocalSongs();
        statusBuilder.setLocalSongs(localSongs != null ? (List) localSongs.data : null);

        // The same builder instance serves every load, so its inputs are set again each time
        // before buildStatuses runs.
        statusBuilder.setLikedFollowsAll(false);

        List<SongStatus> allStatus = statusBuilder.buildStatuses();
        return new LoaderResult<ResultHolder<List<SongStatus>>>(
                ResultHolder.ofData(allStatus));
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        // The observer is bound to this loader, kept in a field and added to the observer set.
        favorSongsObserver = new FavorSongsObserver(this);
        addObserver(favorSongsObserver);
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        // Every observer added to this loader must implement CoreClient, or this cast throws
        // ClassCastException; the same holds for unregisterObserver.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        EventBus.unregister((CoreClient) observer);
    }

    /**
     * Passes null to the superclass. The constructor is protected, so instances come from
     * subclasses or this package.
     */
    protected SignOnListLoader() {
        super(null);
    }

}
