/*
 * Loads an artist's songs together with their liked and local status for the UI. Each load fetches
 * the artist's song segment through SingerService. It keeps the song list in a SongStatusBuilder
 * that lasts across loads, then merges in liked ids from the songbook database and local songs
 * from the local song database. An ArtistSongsObserver registered on the EventBus triggers
 * reloads, calling refresh() for favor changes so the stored list is reused.
 */
package com.yy.android.yymusic.core.singer.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.api.vo.base.SongVo;
import com.yy.ent.whistle.api.vo.segment.artist.ArtistSongSegmentVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.common.status.SongStatusBuilder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.singer.SingerService;
import com.yy.android.yymusic.core.singer.observer.ArtistSongsObserver;
import com.yy.android.yymusic.core.utils.SongDataConverter;

import java.util.List;

public class SongsLoader extends UIResponseAsyncDataLoader<List<SongStatus>> {

    private SingerService artistService = CoreManager.getCore(SingerService.class);
    private SongBookDb songbookDao = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
    private LocalSongOps songDao = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
    /**
     * Set false only by refresh(); the next load then keeps the builder's previous song list and
     * sets this back to true.
     */
    private boolean reloadSongList = true;
    private SongStatusBuilder songState = new SongStatusBuilder();
    private String artistId;
    private List<SongVo> songs;

    public SongsLoader(Context context, String artistId) {
        super(context);
        this.artistId = artistId;
    }

    // Reloads only the liked and local states; the song list of the last load is kept once.
    public final void refresh() {
        this.reloadSongList = false;
        onContentChanged();
    }

    @Override
    protected LoaderResult<ResultHolder<List<SongStatus>>> loadInBackgroundSafety() throws
            CoreException {
        // The fetch runs on every load, refresh included; a null segment, section or song list
        // still yields an empty result either way.
        ArtistSongSegmentVo artistSongSegmentVo = this.artistService.getArtistSongs(this.artistId)
                .getData();
        LoaderResult<ResultHolder<List<SongStatus>>> easyResult = null;
        if (artistSongSegmentVo == null) {
            easyResult = new LoaderResult<>(ResultHolder.empty());
        } else if (artistSongSegmentVo.getDefSec() == null) {
            easyResult = new LoaderResult<>(ResultHolder.empty());
        } else if (artistSongSegmentVo.getDefSec().getSongList() == null) {
            easyResult = new LoaderResult<>(ResultHolder.empty());
        } else {
            // Worked case: refresh() sets the flag false, so this load skips replacing the songs
            // and resets the flag. The load after it stores a freshly fetched list again.
            if (this.reloadSongList) {
                this.songs = artistSongSegmentVo.getDefSec().getSongList();
                List<SongBaseInfo> songInfos = SongDataConverter.toSongBaseInfos(this.songs);
                this.songState.setAllSongs(songInfos);
            } else {
                this.reloadSongList = true;
            }
            // Liked and local data are reread on each non-empty load; a null DbResult reaches the
            // builder as a null list.
            DbResult likedResult = this.songbookDao.querySongs("-1");
            List ids = likedResult != null ? (List) likedResult.data : null;
            this.songState.setLikedSongs(ids);
            DbResult localResult = this.songDao.getAllLocalSongs();
            this.songState.setLocalSongs(localResult != null ? (List) localResult.data : null);
            // Combines the stored song list with the liked and local lists set just above on this
            // same load.
            easyResult = new LoaderResult<>(ResultHolder.ofData(this.songState.buildStatuses()));
        }
        return easyResult;
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        addObserver(new ArtistSongsObserver(this));
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        // The cast assumes every observer added to this loader is a CoreClient; any other observer
        // throws ClassCastException here.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        EventBus.unregister((CoreClient) observer);
    }
}
