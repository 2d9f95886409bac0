/*
 * Loads one songbook's information together with a status entry per song, built from the collected
 * and local song tables. Ids "-1" and "-3", and ids that SongbookDao reports as stored, are read
 * from the database. When the stored copy is missing or has no song statuses and the network is
 * available, the loader fetches from the server, writes the songs and the songbook with downloaded
 * and total counts, then reads the database again. Any other id is fetched from the server and
 * returned without being stored. The observer created in onCreateObserver is passed to the save
 * calls and registered on the EventBus only.
 */
package com.yy.android.yymusic.core.songbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.common.status.SongStatusBuilder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.observer.SongBookDetailsObserver;
import com.yy.android.yymusic.core.songbook.result.EmptySongbookResult;
import com.yy.android.yymusic.core.songbook.result.SongbookLoadResult;

import java.util.List;

public class SbkStatusSongDetailsLoader extends UIResponseAsyncDataLoader<SongbookLoadResult> {

    private String songbookId;

    /**
     * Written on every local-songbook load and read only later in that same load.
     */
    private boolean needsRefresh;
    /**
     * Passed as the observer argument to saveSongs and saveSongbook; it stays null if a load runs
     * before onCreateObserver.
     */
    private SongBookDetailsObserver detailsObserver;

    private SongbookDao songBookStore;
    private SongBookDb songBookDbStore;
    private LocalSongOps localSongStore;

    private SongBookApiCore songBookApi;

    /**
     * One SongStatusBuilder is shared by every buildSongStatuses call, and each call sets all
     * three input lists before calling buildStatuses.
     */
    private SongStatusBuilder songStatusHelper;

    public SbkStatusSongDetailsLoader(Context context, String songbookId) {
        super(context);

        this.songbookId = songbookId;
        songBookStore = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);
        songBookDbStore = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
        localSongStore = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
        songBookApi = CoreManager.getCore(SongBookApiCore.class);
        songStatusHelper = new SongStatusBuilder();
    }

    /**
     * Returns null for a null id or when the songbook row query is null or fails; otherwise the
     * data of the songs query becomes the song list.
     */
    private SongbookLoadResult loadSongbook(String songbookId) {
        SongbookLoadResult result = null;
        if (songbookId != null) {
            DbResult songBookDbResult = songBookStore.querySongbookById(songbookId);
            DbResult songBookSongsDbResult = songBookDbStore.querySongs(songbookId);

            if (songBookDbResult != null && songBookDbResult.isSuccess()) {
                List<SongBookSongsInfo> songs = (List<SongBookSongsInfo>) songBookSongsDbResult.data;
                List<SongStatus> songStatus = buildSongStatuses(songs);
                result = new SongbookLoadResult((SongBookInfo) songBookDbResult.data, songStatus);
            }
        }

        return result;
    }

    /**
     * The helper receives three lists: the given songs, the songs stored under id "-1" as the
     * collected set, and all local songs. The collected and local lists each stay null when their
     * query returns null.
     */
    private List<SongStatus> buildSongStatuses(List<? extends SongBaseInfo> songs) {
        // 检测是否已收藏，从收藏歌曲库比较收藏歌曲，没有找到认为未收藏
        List<SongBookSongsInfo> collectedSongs = null;
        DbResult collectedSongsDbResult = songBookDbStore.querySongs("-1");
        if (collectedSongsDbResult != null) {
            collectedSongs = (List<SongBookSongsInfo>) collectedSongsDbResult.data;
        }

        // 构建歌曲状态信息
        songStatusHelper.setAllSongs((List) songs);
        songStatusHelper.setLikedSongs((List) collectedSongs);

        // 加载本地歌曲库，比较歌曲，如果没有找到，认为不是本地歌曲.
        List<LocalSongInfo> localSongList = null;
        DbResult localSongDbResult = localSongStore.getAllLocalSongs();
        if (localSongDbResult != null) {
            localSongList = (List<LocalSongInfo>) localSongDbResult.data;
        }
        songStatusHelper.setLocalSongs((List) localSongList);

        return songStatusHelper.buildStatuses();
    }

    /**
     * Id "-1" goes to getPersonalSongBook and every other id to getSongBook. A null or
     * unsuccessful response gives null. A successful one gives a result whose info and songs are
     * null when the response data is null.
     */
    private SongbookLoadResult fetchSongbookDetails(String songbookId) throws CoreException {
        SongbookResult songbookResult = null;
        SongbookLoadResult loadResult = null;

        if ("-1".equals(songbookId)) {
            songbookResult = songBookApi.getPersonalSongBook();
        } else {
            songbookResult = songBookApi.getSongBook(songbookId);
        }

        // 处理从服务端拿到的数据
        if (songbookResult != null && songbookResult.isSuccess()) {
            // 歌单信息
            SongBookInfo songbookInfo = null;
            SongbookVo sbInfoVo = null;
            if (songbookResult != null && songbookResult.isSuccess() && (sbInfoVo = songbookResult.getData()) != null) {
                songbookInfo = new SongBookInfo(sbInfoVo);
            }

            // 歌曲信息
            List<SongBookSongsInfo> songs = null;
            SongbookVo sbVo = null;
            if (songbookResult != null && songbookResult.isSuccess() && (sbVo = songbookResult.getData()) != null) {
                // Songs are converted from the response's song list and tagged with the songbook
                // id carried in the response.
                songs = SongInfoConverter.toSongBookSongs(sbVo.getSongList(), sbVo.getSongbookId());
            }

            // 歌单状态信息，本地、收藏、下载状态
            List<SongStatus> songStatuses = buildSongStatuses(songs);

            loadResult = new SongbookLoadResult(songbookInfo, songStatuses);
            return loadResult;
        }

        return loadResult;
    }

    @Override
    protected LoaderResult<ResultHolder<SongbookLoadResult>> loadInBackgroundSafety() throws CoreException {
        if (songbookId == null) {
            return new LoaderResult<ResultHolder<SongbookLoadResult>>(ResultHolder
                    .<SongbookLoadResult>ofData(new EmptySongbookResult()));
        }

        // Ids "-1" and "-3" count as local without a lookup; any other id counts as local only
        // when hasSongbook succeeds and returns true.
        boolean isLocalSongbook = false;
        if ("-1".equals(songbookId)) {
            isLocalSongbook = true;
        } else if ("-3".equals(songbookId)) {
            isLocalSongbook = true;
        } else {
            DbResult dbResult = songBookStore.hasSongbook(songbookId);
            if (dbResult != null && dbResult.isSuccess()) {
                isLocalSongbook = (Boolean) dbResult.data;
            }
        }

        LoaderResult result;
        if (isLocalSongbook) {
            // load songbook information from database.
            SongbookLoadResult loadResult = loadSongbook(songbookId);

            // whether loaded songbook is exist or whether needs refresh.
            if (loadResult == null) {
                // Refresh is needed when nothing is stored, or when a stored songbook has no song
                // statuses.
                needsRefresh = true;
            } else {
                // 数据库歌单没有歌曲信息，则需要重新从服务器拉
                needsRefresh = TextChecker.isEmpty(loadResult.getSongStatuses());
            }

            // When offline, or when the stored data is complete, the stored result, possibly null,
            // is returned as read.
            if (SettingsConfig.isNetworkAvailable(getContext()) && needsRefresh) {
                SongbookLoadResult serverResult = fetchSongbookDetails(songbookId);
                if (serverResult != null) {
                    SongBookInfo sbInfo = serverResult.getSongBookInfo();
                    List<SongBookSongsInfo> songsInfo = serverResult.getSongs();

                    // refresh songbook data to database.
                    if (!needsRefresh || !TextChecker.isEmpty(songsInfo)) {
                        // Songs are saved before the songbook row that carries the counts.
                        songBookDbStore.saveSongs(songsInfo, detailsObserver);
                        if (sbInfo != null) {
                            int downloadedCount = 0;
                            int songsCount = 0;

                            //匹出已缓存歌曲数量
                            DbResult downloadResult = localSongStore.getAllLocalSongs();
                            // The downloaded count stays 0 when the local-song query fails.
                            if (downloadResult != null && downloadResult.isSuccess() && songsInfo != null) {
                                //下载列表

                                List<LocalSongInfo> downloadInfoList = (List<LocalSongInfo>) downloadResult.data;

                                // Each song counts once if any local song has the same id. For
                                // example, server songs A, B, C against local songs B, D give
                                // downloadedCount 1 and songsCount 3.
                                for (SongBookSongsInfo sbSongsInfo : songsInfo) {
                                    boolean cached = false;
                                    // Songs with a null id are never counted as downloaded.
                                    if (sbSongsInfo != null && sbSongsInfo.getSongId() != null && downloadInfoList != null) {
                                        for (LocalSongInfo localSongInfo : downloadInfoList) {
                                            if (localSongInfo != null && localSongInfo.getSongId() != null &&
                                                    sbSongsInfo.getSongId().equals(localSongInfo.getSongId())) {
                                                cached = true;
                                                break;
                                            }
                                        }
                                    }

                                    if (cached) {
                                        downloadedCount++;
                                    }
                                }
                            }

                            //歌曲数量
                            if (songsInfo != null) {
                                songsCount = songsInfo.size();
                            }

                            //save count
                            sbInfo.setDownloadedCount(downloadedCount);
                            sbInfo.setSongsCount(songsCount);
                            // The counts are written into the server's SongBookInfo before it is
                            // saved.
                            songBookStore.saveSongbook(sbInfo, detailsObserver);
                        } else {
                            new DbResult(DbResult.ResultCode.Failed);
                        }
                    }
                }

                // load local songbook from database.
                loadResult = loadSongbook(songbookId);
            }

            // loadResult comes from the database re-read after a refresh attempt. If the server
            // gave nothing or an empty list, the caller gets the same stored data, possibly null.
            result = new LoaderResult<ResultHolder<SongbookLoadResult>>(ResultHolder
                    .<SongbookLoadResult>ofData(loadResult));
        } else {
            // Non-local songbooks bypass the database entirely; a failed fetch yields null data.
            result = new LoaderResult<ResultHolder<SongbookLoadResult>>(ResultHolder
                    .<SongbookLoadResult>ofData(fetchSongbookDetails(songbookId)));
        }

        return result;
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        // The observer is bound to this loader's songbookId.
        detailsObserver = new SongBookDetailsObserver(this, songbookId);
        addObserver(detailsObserver);
    }

    @Override
    protected void registerObserver(LoaderObserver loaderObserver) {
        // The base class implementation is not called, so the observer is registered on the
        // EventBus only.
        EventBus.register((CoreClient) loaderObserver);
    }

    @Override
    protected void unregisterObserver(LoaderObserver loaderObserver) {
        EventBus.unregister((CoreClient) loaderObserver);
    }


}
