/*
 * Serves the playback layer with blocking data operations: choosing the song to play, fetching
 * lyrics, loading song lists, sending praise requests and storing last-played state. The
 * constructor looks up the two database stores from DbManager, and every later call reuses them.
 * The context is only used for network checks in getPlayableSong and is dropped by release.
 * lyricHolder is the one piece of mutable state: a single-entry lyric cache keyed by song id.
 * Server calls return or throw CoreException subclasses, so callers are expected to run these
 * methods off the UI thread and handle the exceptions.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.content.Context;
import android.os.Bundle;

import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.ResponseData;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.util.NetworkUtils;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.core.CoreManager;
import com.yy.ent.whistle.api.result.base.SongResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.SongCore;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.mine.song.db.MineSongStore;
import com.yy.android.yymusic.core.mine.song.model.RecentlySongInfo;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.play.LastPlaySong;
import com.yy.android.yymusic.core.play.PlayCore;
import com.yy.android.yymusic.core.play.PlayDbCore;
import com.yy.android.yymusic.core.play.PlayListInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.praise.loader.PraiseArguments;
import com.yy.android.yymusic.core.praise.loader.PraiseRepository;
import com.yy.android.yymusic.core.praise.loader.PraiseResult;
import com.yy.android.yymusic.core.utils.SongFileCache;
import com.yy.ent.whistle.mobile.exceptions.exceptions.FileNotExistToPlayException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NetworkException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.PlayException;
import com.yy.ent.whistle.mobile.service.play.loader.AlbumLoader;
import com.yy.ent.whistle.mobile.service.play.loader.ArtistSongLoader;
import com.yy.ent.whistle.mobile.service.play.loader.ChannelLoader;
import com.yy.ent.whistle.mobile.service.play.loader.LocalSongLoader;
import com.yy.ent.whistle.mobile.service.play.loader.MineSongCollectionLoader;
import com.yy.ent.whistle.mobile.service.play.loader.PSongBookLoader;
import com.yy.ent.whistle.mobile.service.play.loader.RecentSongLoader;
import com.yy.ent.whistle.mobile.service.play.loader.SingleSongLoader;
import com.yy.ent.whistle.mobile.service.play.loader.SongIdsLoader;
import com.yy.ent.whistle.mobile.service.play.loader.SongListSource;
import com.yy.ent.whistle.mobile.service.play.loader.SongbookCollectionLoader;
import com.yy.ent.whistle.mobile.service.play.loader.SongbookLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 播放管理器
 */
public final class PlayManager {

    /**
     * 播放数据库
     */
    private PlayDbCore playStore;
    /**
     * 最近播单库
     */
    private MineSongStore recentSongStore;
    /**
     * Caches only the most recent lyric; getLyricHolder reuses it when the requested song id
     * matches and replaces it otherwise.
     */
    private LyricHolder lyricHolder;

    /**
     * Set by the constructor and cleared by release; getPlayableSong uses it for its network
     * checks.
     */
    private Context context;

    /**
     * The flag describes the current state, so the request is its inverse. For example, isPraised
     * true leads to sendPraise(song, false), which sends method 2 to cancel the praise. A null
     * song or a null song id sends nothing and returns false.
     */
    public final static boolean praiseSong(final PlaySong song, final boolean isPraised)
        throws LoginException, CoreException
    {
        boolean result = false;
        if (isPraised) {
            if (null != song && null != song.getPlaySongId()) {
                result = sendPraise(song, false);
            }
        } else {
            if (null != song && null != song.getPlaySongId()) {
                result = sendPraise(song, true);
            }
        }

        return result;
    }

    /**
     * Here isPraised is the desired new state: true sends method 1 and false sends method 2. Type
     * 100 is sent as the object type for every song.
     */
    private final static boolean sendPraise(
            final PlaySong song, final boolean isPraised)
        throws LoginException, CoreException
    {
        boolean result = false;

        final PraiseArguments args = new PraiseArguments();
        args.setVo(song);
        args.setId(song.getPlaySongId());
        args.setType(100);
        args.setMethod(isPraised ? 1 : 2);

        final Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_KEY_ARGUMENTS", args);

        // A synchronous repository call; a null result counts as failure and leaves result false.
        final PraiseResult praiseData =
                PraiseRepository.getInstance().loadPraise(args);
        if (null != praiseData) {
            result = praiseData.isSuccess();
        }

        return result;
    }


    public PlayManager(Context context) {
        this.context = context;
        // Both stores come from DbManager once here, and each query and insert below goes through
        // these instances.
        playStore = DbManager.getInstance(PlayDbCore.class);
        recentSongStore = DbManager.getInstance(MineSongStore.class);
    }

    public void release() {
        this.context = null;
    }

    /**
     * Resolves the entry at position into something playable. A null list, an out-of-range
     * position or a null entry returns null. Third-party songs must have a local file. When
     * offline, the song is returned as is if it has a local file or a cache. When online, the song
     * is always re-fetched from the server and converted, so the caller gets fresh data rather
     * than the list entry.
     */
    public PlaySong getPlayableSong(final int position, final List<PlaySong> songList)
            throws CoreException
    {
        // Example: a list of 3 songs with position 3 or -1 returns null without any exception.
        if (songList == null || position < 0 || position >= songList.size()
                || songList.size() == 0)
        {
            return null;
        }

        PlaySong playSong = songList.get(position);
        if (playSong == null) {
            return null;
        }

        if (playSong.isThirdParty()) {
            if (!playSong.existsFile()) {
                // Third-party songs are never fetched from the server, so a missing file is an
                // error whether or not the network is up.
                throw new FileNotExistToPlayException(playSong, true);
            }
            return playSong;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            if ((!playSong.existsFile())) {
                // The cache is a directory named by the song id under the cache directory. It
                // counts only if it exists, holds at least one file, and the song is a
                // SongBaseInfo.
                final File file = new File(SongFileCache.getCacheDirectory()
                        + File.separator + playSong.getPlaySongId());
                if (!(file.exists() && file.isDirectory()
                        && file.listFiles().length > 0
                        && playSong instanceof SongBaseInfo)) {
                    // 没有网络时，既没有本地文件也没有缓存，抛出异常提示用户
                    throw new NetworkException();
                }
            }
            return playSong;
        } else {

            final String songId = playSong.getPlaySongId();
            if (!NetworkUtils.isNetworkAvailable(context)) {
                throw new NetworkException();
            }

            // An empty song id skips the server fetch and falls through to return null.
            if (!TextChecker.isEmpty(songId)) {
                ApiResponse response = CoreManager.getCore(SongCore.class).fetchSong(songId);
                if (response == null || !response.isSuccess()){
                    throw new PlayException("Server Error");
                } else {
                    // A successful response whose data is null also ends in null rather than an
                    // exception.
                    SongResult result = (SongResult) response.data;
                    if (result != null) {
                        return SongInfoConverter.toSongInfo(result.getData());
                    }
                }
            }
            return null;
        }
    }

    /**
     * Returns null when the song has no lyric URI. A matching cached holder is returned without a
     * download; otherwise the lyric is downloaded and cached.
     */
    public LyricHolder getLyricHolder(PlaySong songInfo) throws CoreException {
        if (songInfo == null || TextChecker.isEmpty(songInfo.getLyricUri())) {
            return null;
        }

        if (songInfo != null && lyricHolder != null
                && songInfo.getPlaySongId().equals(lyricHolder.getSongInfo().getPlaySongId())) {
            return lyricHolder;
        }

        // Cleared before downloading, so a failed download returns null instead of the previous
        // song's lyric.
        lyricHolder = null;

        ApiResponse response = CoreManager.getCore(PlayCore.class).downloadLyric(songInfo.getLyricUri());
        if (response != null && response.isSuccess() && response.data != null) {
            // The holder stores the raw bytes from ResponseData together with the requested song,
            // which later calls use for the id comparison.
            lyricHolder = new LyricHolder(((ResponseData) response.data).data, songInfo);
        }
        return lyricHolder;
    }

    /**
     * Chooses a loader by list type (the PlayListInfo.PLAYLIST_TYPE_* values); an unlisted type
     * returns null. A failed token lookup is logged and loading goes on with an empty token.
     */
    public List<PlaySong> loadSongList(final PlayListInfo playListInfo) throws CoreException {
        String token = "";
        try {
            token = UserManager.getInstance().getToken();
        } catch (LoginException e) {
            Logger2.error(this, e);
        }

        SongListSource loader = null;
        // The integer cases are list types. Example: type 2 creates a RecentSongLoader, the same
        // type that saveLastPlayListInfo resets to position 0. Types 3, 8 and 2 are also the ones
        // PlayerController.playWithNetworkCheck treats as local.
        switch (playListInfo.getType()) {
            case 0:
                loader = new AlbumLoader(playListInfo, token);
                break;
            case 1:
                loader = new SongbookLoader(playListInfo, token);
                break;
            case 10:
                loader = new SongbookCollectionLoader(playListInfo, token);
                break;
            case 8:
                loader = new LocalSongLoader(playListInfo, token);
                break;
            case 12:
                loader = new ChannelLoader(playListInfo, token);
                break;
            case 3:
                loader = new MineSongCollectionLoader(playListInfo, token);
                break;
            case 6:
                loader = new SingleSongLoader(playListInfo, token);
                break;
            case 7:
                loader = new ArtistSongLoader(playListInfo, token);
                break;
            case 2:
                loader = new RecentSongLoader(playListInfo, token);
                break;
            case 11:
                loader = new PSongBookLoader(playListInfo, token);
                break;
            case 9:
                loader = new SongIdsLoader(playListInfo, token);
                break;
            default:
                break;
        }

        // Any CoreException thrown by the loader propagates to the caller.
        return loader != null ? loader.load() : null;
    }

    /**
     * Returns null when the query fails or holds no data, so callers must handle null as well as
     * an empty list.
     */
    public List<PlaySong> getLastPlaySongs() {
        DbResult dbResult = playStore.queryLastPlaySongs();
        if (dbResult != null && dbResult.isSuccess() && dbResult.data != null) {
            return (List<PlaySong>) dbResult.data;
        }
        return null;
    }

    /**
     * Each song is wrapped in a LastPlaySong for storage. A null list is ignored, but an empty
     * list is still passed to the store.
     */
    public void saveLastPlaySongs(List<PlaySong> playSongs) {
        if (playSongs == null) {
            return;
        }

        Logger2.info(this, "saveLastPlaySongList");

        List<LastPlaySong> lastPlaySongList = new ArrayList<LastPlaySong>();
        LastPlaySong lastPlaySong;
        for (PlaySong playSong : playSongs) {
            lastPlaySong = new LastPlaySong(playSong);
            lastPlaySongList.add(lastPlaySong);
        }
        playStore.insertLastPlaySongs(lastPlaySongList);
    }

    /**
     * Returns null when the query fails or yields no data.
     */
    public PlayListInfo getLastPlayListInfo() {
        DbResult dbResult = playStore.queryPlayListInfo();
        if (dbResult != null && dbResult.isSuccess() && dbResult.data != null) {
            return (PlayListInfo) dbResult.data;
        }
        return null;
    }

    public void saveLastPlayListInfo(PlayListInfo pli) {
        if (pli == null) {
            return;
        }

        // For type 2 lists, a clone with position 0 is stored. The caller's object keeps its own
        // position.
        if (pli.getType() == 2) {
            pli = (PlayListInfo) pli.clone();
            pli.setPosition(0);
        }

        Logger2.info(this, "saveLastPlayListInfo: %s", pli.toString());

        playStore.insertPlayListInfo(pli);
    }

    /**
     * 记录最近播放
     */
    public void recordRecentSong(final PlaySong song) {
        // A null song is ignored.
        if (song != null) {
            recentSongStore.addRecentSong(new RecentlySongInfo(song));
        }
    }
}
