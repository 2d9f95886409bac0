/*
 * Loads one page of online song search results and marks each song against the user's liked songs
 * and local songs, producing a SearchSongsState. Each background load fetches the page from
 * SearchService, except when reloadFromLocal has cleared shouldFetch and an earlier page is
 * cached; liked and local songs are re-read from the databases on every load. SongStatusBuilder
 * collects the three lists and builds the per-song statuses. The SearchSongsObserver added in
 * onCreateObserver is registered on EventBus and starts the reloads.
 */
package com.yy.android.yymusic.core.search.loaders;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.api.vo.base.SearchSongList;
import com.yy.android.yymusic.api.vo.base.SearchSongVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.common.status.SongStatusBuilder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.search.model.SearchSongsState;
import com.yy.android.yymusic.core.search.observer.SearchSongsObserver;
import com.yy.android.yymusic.core.search.service.SearchService;

import java.util.ArrayList;
import java.util.List;

public class SearchSongLoader extends
        UIResponseAsyncDataLoader<SearchSongsState> {

    private SearchService searchService;
    private SongBookDb songbookDb;
    private LocalSongOps localSongService;
    private String word;
    private int page;
    /**
     * True by default. Only reloadFromLocal clears it, and the next load sets it back, so a
     * local-only reload affects exactly one load.
     */
    private boolean shouldFetch = true;
    /**
     * The last fetched page. A local-only reload reuses it, and its isMore flag feeds every state
     * this loader builds.
     */
    private SearchSongList songList;
    /**
     * Lives as long as the loader. Each load overwrites the liked and local lists, and it
     * overwrites the full song list only on fetching loads.
     */
    private SongStatusBuilder songListHolder;

    public SearchSongLoader(Context context, int page, String word) {
        super(context);
        this.page = page;
        this.word = word;

        searchService = CoreManager.getCore(SearchService.class);

        songbookDb = (SongBookDb) DbManager
                .getInstance(SongBookDbImpl.class);
        localSongService = (LocalSongOps) DbManager
                .getInstance(LocalSongManager.class);

        songListHolder = new SongStatusBuilder();

    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        addObserver(new SearchSongsObserver(this));
    }

    /**
     * Clears the flag before onContentChanged starts a new load, so that load skips the network
     * and reuses the cached page.
     */
    public final void reloadFromLocal() {
        shouldFetch = false;
        onContentChanged();
    }

    @Override
    protected LoaderResult<ResultHolder<SearchSongsState>> loadInBackgroundSafety()
            throws CoreException {
        // searching songs at first in online, and get songs list
        if (shouldFetch || songList == null) {
            // Restores the default here too, for the case where the flag was cleared but no page
            // was cached yet.
            shouldFetch = true;
            // If this throws CoreException, the assignment does not happen and the previous page
            // stays cached.
            songList = searchService.searchSongs(word, page);

            List<SearchSongVo> searchResults = songList.getResult();
            List<SongBaseInfo> songs;
            // An empty or null result gives a null song list rather than an empty one. Null
            // entries are dropped, so results [a, null, b] give two SongBaseInfo.
            if (TextChecker.isEmpty(searchResults)) {
                songs = null;
            } else {
                songs = new ArrayList<SongBaseInfo>();
                for (SearchSongVo result : searchResults) {
                    if (null != result) {
                        songs.add(new SongBaseInfo(result));
                    }
                }
            }
            songListHolder.setAllSongs(songs);
        } else {
            // Local-only branch: the cached page and its song list are kept, and the flag is reset
            // so the following load fetches again.
            shouldFetch = true;
        }

        // getting liked song list
        DbResult result = songbookDb
                .querySongs("-1");
        // A null DbResult gives null, so the liked list is simply absent. The cast assumes the
        // result data is a list of SongBaseInfo.
        List<SongBaseInfo> liked = result != null ? (List<SongBaseInfo>) result.data : null;
        songListHolder.setLikedSongs(liked);

        // getting local songs
        result = localSongService.getAllLocalSongs();
        List<SongBaseInfo> localSongs = result != null ? (List<SongBaseInfo>) result.data : null;
        songListHolder.setLocalSongs(localSongs);

        // songList is set only by a fetch, so a local-only reload before any successful fetch
        // searches online instead.
        SearchSongsState state = new SearchSongsState(songList.isMore(),
                songListHolder.buildStatuses());
        return new LoaderResult<ResultHolder<SearchSongsState>>(
                ResultHolder.ofData(state));
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        // The cast throws ClassCastException for an observer that is not a CoreClient.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        EventBus.unregister((CoreClient) observer);
    }

}
