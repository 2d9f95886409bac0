/*
 * Loads the songs of the favorite songbook on a background thread and pairs them with the locally
 * stored songs to produce a list of SongStatus. loadInBackgroundSafety reads both lists from the
 * database helpers obtained at construction. It feeds them to a SongStatusBuilder kept as a field
 * and wraps the built statuses in a ResultHolder. A FavorSongsObserver created in onCreateObserver
 * is registered with EventBus as a CoreClient and later unregistered the same way.
 */
package com.yy.android.yymusic.core.mine.favor;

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
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.songbook.observer.FavorSongsObserver;

import java.util.List;

/**
 * Loads the favorite songs together with their local song status.
 */
public class FavoriteSongsLoader extends UIResponseAsyncDataLoader<List<SongStatus>> {

    private FavorSongsObserver observer;
    private SongBookDb songbookDao;
    private LocalSongOps songStatusDao;

    /**
     * One builder is reused across loads, so each load overwrites both song lists before building.
     */
    private SongStatusBuilder songsHolder;

    public FavoriteSongsLoader(Context context) {
        super(context);
        songbookDao = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
        songStatusDao = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
        songsHolder = new SongStatusBuilder();
    }

    @Override
    protected LoaderResult<ResultHolder<List<SongStatus>>> loadInBackgroundSafety()
            throws CoreException {
        // songs of the favorite songbook
        DbResult favorResult = songbookDao.querySongs("-1");
        // A null DbResult gives a null list, which is still handed to the builder rather than
        // skipped.
        List personSongsList = favorResult != null ? (List) favorResult.data : null;
        songsHolder.setAllSongs(personSongsList);

        DbResult localResult = songStatusDao.getAllLocalSongs();
        List localSongsList = localResult != null ? (List) localResult.data : null;
        // local songs
        songsHolder.setLocalSongs(localSongsList);

        // Set on every load before building, so the flag never depends on an earlier state of the
        // reused builder.
        songsHolder.setLikedFollowsAll(true);

        return new LoaderResult<ResultHolder<List<SongStatus>>>(
                ResultHolder.ofData(songsHolder.buildStatuses()));
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        observer = new FavorSongsObserver(this);
        addObserver(observer);
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        // The cast requires every observer added to this loader to be a CoreClient; any other kind
        // throws ClassCastException here.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        EventBus.unregister((CoreClient) observer);
    }

}
