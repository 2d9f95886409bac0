/*
 * Loads the song list of one songbook on a background thread, choosing between a local cache and
 * remote calls. loadInBackgroundSafety returns an empty list for a null id, then decides whether
 * the songbook is held locally: the id "-1" always counts, and other ids are checked through
 * songBookService.hasSongbook. Held songbooks are read from songBookDbCache and fall back to
 * fetchSongs when that read yields nothing, while other songbooks go straight to fetchSongs.
 * fetchSongs uses RecommendApi when pbSongBook is set, otherwise SongBookApiCore, and converts the
 * payload with SongInfoConverter. A SongBookSongsObserver registered on EventBus signals changes
 * back to this loader.
 */
package com.yy.android.yymusic.core.songbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.api.RecommendApi;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.observer.SongBookSongsObserver;

import java.util.ArrayList;
import java.util.List;

public class SongBookSongsLoader extends UIResponseAsyncDataLoader<List<SongBookSongsInfo>> {
    /**
     * Created in onCreateObserver with the songBookId current at that moment.
     */
    private SongBookSongsObserver songsObserver;

    private String songBookId;

    /**
     * {@link SongbookDao} 的实现类为 {@link SongbookDaoImpl}，用于查询是否在 songbook 中
     */
    private SongbookDao songBookService;
    /**
     * {@link SongBookDb} 的实现类为 {@link SongBookDbImpl}，用于查询 songbook 的缓存数据
     */
    private SongBookDb songBookDbCache;
    /**
     * {@link SongBookApiCore} 用于查询 songbook 的远程数据
     */
    private SongBookApiCore apiCore;

    /** 如果是pbSongBook的话 **/
    private boolean pbSongBook;

    /**
     * pbSongBook的远程调用
     */
    private RecommendApi pbSongBookApi;

    /**
     * Leaves pbSongBook false, so remote loads go through SongBookApiCore.
     */
    public SongBookSongsLoader(Context context, String songBookId) {
        super(context);
        this.setSongBookId(songBookId);
    }

    /**
     * With pbSongBook true, every remote load goes to RecommendApi.getSongBookDetail, including
     * the id "-1".
     */
    public SongBookSongsLoader(Context context, String songBookId, boolean pbSongBook) {
        super(context);
        this.setSongBookId(songBookId);
        this.pbSongBook = pbSongBook;
    }

    /**
     * Besides storing the id, this resolves the four data sources from DbManager and CoreManager.
     * Both constructors rely on it, so any new constructor must call it before the loader runs.
     */
    private void setSongBookId(String songBookId) {
        songBookService = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);
        songBookDbCache = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
        apiCore = CoreManager.getCore(SongBookApiCore.class);
        pbSongBookApi = CoreManager.getCore(RecommendApi.class);
        this.songBookId = songBookId;
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        // The observer reacts only to song-list changes whose id equals songBookId, plus login and
        // logout.
        songsObserver = new SongBookSongsObserver(this, songBookId);
        addObserver(songsObserver);
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        // The cast requires each observer added to this loader to be a CoreClient; any other
        // LoaderObserver would throw ClassCastException here.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        EventBus.unregister((CoreClient) observer);
    }

    /**
     * Returns null rather than an empty list when the call fails, returns null, or carries no
     * payload, so that null reaches ResultHolder.ofData.
     */
    private List<SongBookSongsInfo> fetchSongs(String songBookId) throws CoreException {
        List<SongBookSongsInfo> mSongBookSongsList = null;
        ServiceResult serviceResult = null;
        // A failed or null RecommendApi result leaves serviceResult null, and the method then
        // returns null.
        if (pbSongBook) {
            PSongBookResult result = pbSongBookApi.getSongBookDetail(songBookId);
            if (result != null && result.isSuccess()) {
                serviceResult = result;
            }
        } else {
            // The id "-1" is routed to getPersonalSongBook instead of being sent to getSongBook.
            if ("-1".equals(songBookId)) {
                serviceResult = apiCore.getPersonalSongBook();
            } else {
                serviceResult = apiCore.getSongBook(songBookId);
            }
        }

        if (serviceResult != null && serviceResult.isSuccess()
                && serviceResult != null && serviceResult.isSuccess()) {

            // The runtime type of the result picks the converter; a successful result of any other
            // ServiceResult type still yields null.
            if (serviceResult instanceof SongbookResult) {
                SongbookVo songbookVo = ((SongbookResult) serviceResult).getData();
                if (songbookVo != null) {
                    mSongBookSongsList = SongInfoConverter.toSongBookSongs(songbookVo.getSongList(), songbookVo.getSongbookId());
                }
            } else if (serviceResult instanceof PSongBookResult) {
                PSBookVo pSBookVo = ((PSongBookResult) serviceResult).getData();
                if (pSBookVo != null) {
                    mSongBookSongsList = SongInfoConverter.toSongBookSongs(pSBookVo.getSongs(), pSBookVo.getId());
                }
            }
        }
        return mSongBookSongsList;
    }

    @Override
    protected LoaderResult<ResultHolder<List<SongBookSongsInfo>>> loadInBackgroundSafety() throws CoreException {
        // Returned as is when songBookId is null, so a null id gives an empty list with no
        // database or network access.
        List<SongBookSongsInfo> songs = new ArrayList<SongBookSongsInfo>();
        if (songBookId == null) {
            LoaderResult<ResultHolder<List<SongBookSongsInfo>>> result = new LoaderResult<ResultHolder<List<SongBookSongsInfo>>>(
                    ResultHolder.ofData(songs));
            return result;
        }

        boolean isInSongbook = false;
        // The id "-1" skips the hasSongbook lookup and always tries the cache first.
        if ("-1".equals(songBookId)) {
            isInSongbook = true;
        } else {
            DbResult dbResult = songBookService.hasSongbook(songBookId);
            if (dbResult != null && dbResult.isSuccess() && dbResult != null && dbResult.isSuccess()) {
                // The DAO data is read as a Boolean. A failed or null DbResult leaves isInSongbook
                // false and sends the load down the remote path.
                boolean isCollected = ((Boolean) dbResult.data).booleanValue();
                if (isCollected) {
                    isInSongbook = true;
                }
            }
        }

        LoaderResult<ResultHolder<List<SongBookSongsInfo>>> loaderResult = null;
        if (isInSongbook) {
            List<SongBookSongsInfo> songBookSongs = null;
            if (songBookId != null) {
                DbResult dbResult = songBookDbCache.querySongs(songBookId);
                if (dbResult != null && dbResult.isSuccess()
                        && dbResult != null && dbResult.isSuccess()) {
                    songBookSongs = (List<SongBookSongsInfo>) dbResult.data;
                }
            }

            // Example: id "123" is held locally but querySongs returns an empty list, so
            // fetchSongs("123") calls apiCore.getSongBook("123"), or RecommendApi when pbSongBook
            // is set. The remote result is not written back to the cache here.
            if (StringUtils.TextChecker.isEmpty(songBookSongs)) {
                songBookSongs = fetchSongs(songBookId);

            }
            loaderResult = new LoaderResult<ResultHolder<List<SongBookSongsInfo>>>(
                    ResultHolder.ofData(songBookSongs));
        } else {
            // Songbooks not held locally never read the cache; a remote failure yields null data.
            List<SongBookSongsInfo> songBookSongs = fetchSongs(songBookId);
            loaderResult = new LoaderResult<ResultHolder<List<SongBookSongsInfo>>>(
                    ResultHolder.ofData(songBookSongs));
        }

        return loaderResult;
    }
}
