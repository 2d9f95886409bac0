/*
 * Loads a songbook's info and song list, preferring the local database and refreshing from the
 * network when needed. loadInBackgroundSafety first decides whether the book is local: "-1" always
 * is, and any other id is checked with hasSongbook. A local book is read with loadLocal;
 * loadRemote runs when the book is a pb songbook, or when the network is up and no local songs
 * exist. Remote data is saved (songs, then info with counts) and read back through loadLocal, so
 * the returned value is what the database holds. A book that is not local comes straight from
 * loadRemote without being saved. onCreateObserver builds the SongBookDetailsObserver that is
 * passed to the saves and registered on EventBus.
 */
package com.yy.android.yymusic.core.songbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.db.DbResult.ResultCode;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.api.RecommendApi;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.songbook.model.SongBookDetails;
import com.yy.android.yymusic.core.songbook.observer.SongBookDetailsObserver;

import java.util.List;

/**
 * 歌单详情Loader
 */
public class SongBookDetailsLoader extends UIResponseAsyncDataLoader<SongBookDetails> {
    /**
     * 歌单详情的观察者
     */
    private SongBookDetailsObserver observer;
    /**
     * 本地仓库核心业务
     */
    private SongbookDao localManager = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);
    /**
     * 本地我的仓库业务
     */
    private SongBookDb myDbManager = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);

    /**
     * '本地'最爱管理
     */
    private LocalSongOps localSongManager = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);

    /**
     * 网络歌单's api
     */
    private SongBookApiCore songBookApi = CoreManager.getCore(SongBookApiCore.class);

    /**
     * 乐谈歌单的api
     */
    private RecommendApi pbSongBookApi = CoreManager.getCore(RecommendApi.class);

    /**
     * 本地歌单为空或没有歌曲时,需要从网络加载
     */
    private boolean needsRemote;
    /**
     * 歌单編號
     */
    private String songBookId;
    /**
     * 是否是"乐谈歌单"
     */
    private boolean isPbSongBook;

    /**
     * @param isPbSongBook 是否是乐谈歌单
     */
    public SongBookDetailsLoader(Context context, String songBookId, boolean isPbSongBook) {
        this(context, songBookId);
        this.isPbSongBook = isPbSongBook;
    }

    /**
     * Uses the one-argument super constructor, unlike the other loaders here, which pass true as
     * well.
     */
    private SongBookDetailsLoader(final Context context, String songBookId) {
        super(context);
        this.songBookId = songBookId;
    }

    /**
     * Returns null for a null id or a failed book query; the song list is taken from the
     * querySongs result's data as is.
     */
    private SongBookDetails loadLocal(String songBookId) {
        SongBookDetails localAllResult = null;
        if (songBookId != null) {
            DbResult bookResult = localManager.querySongbookById(songBookId);
            DbResult listResult = myDbManager.querySongs(songBookId);
            if (bookResult != null && bookResult.isSuccess()) {
                localAllResult = new SongBookDetails((SongBookInfo) bookResult.data, (List<SongBookSongsInfo>) listResult.data);
            }
        }
        return localAllResult;
    }

    /**
     * Returns null when no call succeeds; otherwise returns details whose info or list may each be
     * null if the server sent no data.
     */
    private SongBookDetails loadRemote(String songBookId) throws CoreException {
        SongBookDetails remoteAllResult = null;
        SongBookInfo info = null;
        List<SongBookSongsInfo> list = null;
        ServiceResult netWorkResult = null;
        if (isPbSongBook) {
            PSongBookResult pSongBookResult = pbSongBookApi.getSongBookDetail(songBookId);
            // An unsuccessful pb result is dropped here, so netWorkResult stays null and the
            // method returns null.
            if (pSongBookResult != null && pSongBookResult.isSuccess()) {
                netWorkResult = pSongBookResult;
            }
        } else {
            // 歌单id为-1时调用不带id的接口
            if ("-1".equals(songBookId)) {
                netWorkResult = songBookApi.getPersonalSongBook();
            } else {
                netWorkResult = songBookApi.getSongBook(songBookId);
            }
        }
        if (netWorkResult != null && netWorkResult.isSuccess()) {
            if (netWorkResult != null && netWorkResult.isSuccess()) {
                // netWorkResult is typed as ServiceResult, so the concrete class decides which
                // value object to read: SongbookVo for ordinary books, PSBookVo for pb books.
                if (netWorkResult instanceof SongbookResult) {
                    SongbookVo songbookVo = ((SongbookResult) netWorkResult).getData();
                    if (songbookVo != null) {
                        info = new SongBookInfo(songbookVo);
                    }
                } else if (netWorkResult instanceof PSongBookResult) {
                    PSBookVo songbookVo = ((PSongBookResult) netWorkResult).getData();
                    if (songbookVo != null) {
                        info = new SongBookInfo(songbookVo);
                    }
                }
            }

            if (netWorkResult != null && netWorkResult.isSuccess()) {
                if (netWorkResult instanceof SongbookResult) {
                    SongbookVo data = ((SongbookResult) netWorkResult).getData();
                    if (data != null) {
                        // The songbook id is passed with the songs so each converted entry is tied
                        // to this book.
                        list = SongInfoConverter.toSongBookSongs(data.getSongList(), data.getSongbookId());
                    }
                } else if (netWorkResult instanceof PSongBookResult) {
                    PSBookVo data = ((PSongBookResult) netWorkResult).getData();
                    if (data != null) {
                        list = SongInfoConverter.toSongBookSongs(data.getSongs(), data.getId());
                    }
                }
            }
            remoteAllResult = new SongBookDetails(info, list);
        }
        return remoteAllResult;
    }

    @Override
    protected LoaderResult<ResultHolder<SongBookDetails>> loadInBackgroundSafety() throws CoreException {
        // A null id returns a holder with null data and touches neither the database nor the
        // network.
        if (songBookId == null) {
            ResultHolder<SongBookDetails> emptyHolder = ResultHolder.ofData((SongBookDetails) null);
            return new LoaderResult<ResultHolder<SongBookDetails>>(emptyHolder);
        }
        SongBookDetails details = null;
        boolean isLocal = false;
        // "-1" counts as local without asking the database, which matches the id loadRemote sends
        // to getPersonalSongBook.
        if ("-1".equals(songBookId)) {
            isLocal = true;
        } else {
            DbResult result = localManager.hasSongbook(songBookId);
            if (result != null && result.isSuccess()) {
                // The query's data is read as a Boolean; a null or failed query leaves isLocal
                // false and sends the load down the remote-only path.
                isLocal = (Boolean) result.data;
            }
        }
        if (isLocal) {
            details = loadLocal(songBookId);
            // Example: a local book with no songs gives needsRemote true, while a book with five
            // stored songs gives false.
            needsRemote = (details == null || TextChecker.isEmpty(details.getSongs()));
            // 乐谈歌单时默认从网络请求数据
            if (isPbSongBook || (SettingsConfig.isNetworkAvailable(getContext()) && needsRemote)) {
                details = loadRemote(songBookId);
                if (details != null) {
                    SongBookInfo info = details.getInfo();
                    List<SongBookSongsInfo> result = details.getSongs();
                    // When a refresh was needed and the server also sent no songs, nothing is
                    // written, so an empty remote reply cannot overwrite the stored book.
                    if (needsRemote && TextChecker.isEmpty(result)) {
                        // 不保存到数据库中
                    } else {
                        // 保存songbook到数据库中
                        myDbManager.saveSongs(result, this.observer);
                        // Counts how many of the book's songs also appear among the local songs;
                        // the count is saved as the downloaded count.
                        int localFavorCount = 0;
                        if (info != null) {
                            // 查出本地最爱中所有音乐
                            DbResult favorResult = localSongManager.getAllLocalSongs();
                            if (favorResult != null && favorResult.isSuccess() && result != null) {
                                List<LocalSongInfo> favorSongs = (List<LocalSongInfo>) favorResult.data;
                                // Matches by song id with a nested scan; for 10 book songs of
                                // which 3 ids appear locally, downloadedCount becomes 3 and
                                // songsCount becomes 10.
                                for (SongBookSongsInfo songBookSongsInfo : result) {
                                    boolean isFavor = false;
                                    if (songBookSongsInfo != null && songBookSongsInfo.getSongId() != null && favorSongs != null) {
                                        for (LocalSongInfo localSongInfo : favorSongs) {
                                            if (localSongInfo != null && localSongInfo.getSongId() != null
                                                    && songBookSongsInfo.getSongId().equals(localSongInfo.getSongId())) {
                                                isFavor = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (isFavor) {
                                        localFavorCount++;
                                    }
                                }
                            }
                            int localSongsCount = 0;
                            if (result != null)
                                localSongsCount = result.size();
                            // Both counts are set before saveSongbook, so the stored info carries
                            // them when it is read back below.
                            info.setDownloadedCount(localFavorCount);
                            info.setSongsCount(localSongsCount);
                            localManager.saveSongbook(info, this.observer);
                        } else {
                            new DbResult(ResultCode.Failed);
                        }
                    }
                }

                // 保存后重新从本地读取
                details = loadLocal(songBookId);
            }
            ResultHolder<SongBookDetails> holder = ResultHolder.ofData(details);
            LoaderResult<ResultHolder<SongBookDetails>> loaderResult = new LoaderResult<ResultHolder<SongBookDetails>>(holder);
            return loaderResult;
        } else {
            // A book that is not held locally is returned from the network as is, and nothing is
            // written to the database.
            details = loadRemote(songBookId);
            ResultHolder<SongBookDetails> holder = ResultHolder.ofData(details);
            LoaderResult<ResultHolder<SongBookDetails>> loaderResult = new LoaderResult<ResultHolder<SongBookDetails>>(holder);
            return loaderResult;
        }
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        // The observer is kept in a field because loadInBackgroundSafety passes it to the song and
        // songbook saves.
        this.observer = new SongBookDetailsObserver(this, songBookId);
        addObserver(observer);
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        // Observers added to this loader are cast to CoreClient, so each must implement it or the
        // cast throws.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        EventBus.unregister((CoreClient) observer);
    }
}
