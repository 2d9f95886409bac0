/*
 * Adds a list of songs to a songbook on the server, then mirrors the songbook the server returns
 * into the local database. loadInBackgroundSafety runs in the background: it checks its inputs,
 * gets the login value from LoginEventDispatcher, sends the comma-joined song ids through
 * SongBookApiCore, and on success converts the returned songbook and its song list. It counts how
 * many returned songs already exist as local songs and stores that in the downloaded count, then
 * saves the songbook and its songs. The result carries a success flag and the number of songs the
 * caller asked to add; failures to get a login value become an error result instead.
 */
package com.yy.android.yymusic.core.songbook.song;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.LoginEventDispatcher;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.android.yymusic.core.utils.SongDataConverter;

import java.util.List;

/**
 * Built with the songs and target songbook id; the DAO and API instances are looked up once in the
 * constructor and reused by the single background load.
 */
public class SbkAddSongsLoader extends UIResponseAsyncDataLoader<SongbookSyncResult> {
    private SongbookDao                      songbookDataService;
    private SongBookDb songbookSongsDao;
    private LocalSongOps localSongDao;
    private SongBookApiCore                  songBookApi;
    /**
     * Used twice: joined into the id string sent to the server, and its size is the count reported
     * back in SongbookSyncResult.
     */
    private List<SongBookSongsInfo>          songs;
    private String                           songbookId;

    public SbkAddSongsLoader(Context context, List<SongBookSongsInfo> songs, String songbookId) {
        super(context, true);
        this.songbookDataService = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);
        this.songbookSongsDao = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
        this.localSongDao = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
        this.songBookApi = CoreManager.getCore(SongBookApiCore.class);
        this.songs = songs;
        this.songbookId = songbookId;
    }

    @Override
    public LoaderResult<ResultHolder<SongbookSyncResult>> loadInBackgroundSafety() throws CoreException {
        // A null songbook id or song list ends the load at once with a default SongbookSyncResult,
        // without contacting the server.
        if (songbookId == null || songs == null) { return new LoaderResult<ResultHolder<SongbookSyncResult>>(
                ResultHolder.ofData(new SongbookSyncResult())); }
        String ticket;
        try {
            // A LoginException goes to ErrorCodeMapper with isWithoutNewLogin true, so an
            // exception whose shouldLogin() is true becomes BIZ_LOGIN_NEW (2004) rather than a
            // more specific code.
            ticket = LoginEventDispatcher.getInstance().getTicket();
        } catch (LoginException e) {
            return new LoaderResult<ResultHolder<SongbookSyncResult>>(ResultHolder.ofError(ErrorCodeMapper
                    .toLoginErrorCode(e, true)));
        }
        // A null login value gives the same default result as missing input; no request is sent.
        if (ticket != null) {
            // Songs with play ids 11 and 12 are sent as "11,12".
            SongbookResult result = songBookApi.addSongToSongBook(SongDataConverter.joinPlaySongIds((List) songs),
                    songbookId, ticket);
            if (result != null && result.isSuccess()) {
                SongbookVo songbookVo = result.getData();
                // A successful response with no songbook data still reports success, but nothing
                // is written locally.
                if (songbookVo != null) {
                    List<SongBookSongsInfo> songbookSongs = SongInfoConverter.toSongBookSongs(songbookVo.getSongList(),
                            songbookVo.getSongbookId());
                    SongBookInfo currSongbook = new SongBookInfo(songbookVo);
                    int downloadedNum = 0;
                    // The local song table is read only to count which returned songs are already
                    // present; if that read fails, downloadedNum stays 0 and the save still runs.
                    DbResult songsResult = localSongDao.getAllLocalSongs();
                    if (songsResult != null && songsResult.isSuccess()) {
                        List<LocalSongInfo> localSongs = (List<LocalSongInfo>) songsResult.data;
                        if (songbookSongs != null) {
                            // Linear scan per song: returned ids 1, 2, 3 against local ids 2, 3, 9
                            // give downloadedNum = 2. Null songs or ids never match.
                            for (SongBookSongsInfo song : songbookSongs) {
                                boolean isExist = false;
                                if (song != null && song.getSongId() != null && localSongs != null) {
                                    for (LocalSongInfo localSong : localSongs) {
                                        if (localSong != null && localSong.getSongId() != null
                                                && song.getSongId().equals(localSong.getSongId())) {
                                            isExist = true;
                                            break;
                                        }
                                    }
                                }
                                if (isExist) {
                                    downloadedNum++;
                                }
                            }
                        }
                    }

                    int songsCount = 0;
                    if (songbookSongs != null) {
                        songsCount = songbookSongs.size();
                    }

                    // The local match count is added on top of whatever downloaded count
                    // SongBookInfo took from the server's songbook.
                    currSongbook.setDownloadedCount(currSongbook.getDownloadedCount() + downloadedNum);
                    // The songs count comes from the list the server returned, not from the number
                    // of songs just added.
                    currSongbook.setSongsCount(songsCount);
                    // The songbook row is saved before its songs; both calls pass null as the
                    // second argument.
                    songbookDataService.saveSongbook(currSongbook, null);
                    songbookSongsDao.saveSongs(songbookSongs, null);
                }
                // The reported count is songs.size(), the number requested, even when the server's
                // list differs.
                return new LoaderResult<ResultHolder<SongbookSyncResult>>(ResultHolder.ofData(new SongbookSyncResult(
                        true, songs.size())));
            }
            // A null or unsuccessful API result is reported as not successful, again with the
            // requested count.
            return new LoaderResult<ResultHolder<SongbookSyncResult>>(ResultHolder.ofData(new SongbookSyncResult(false,
                    songs.size())));
        }
        return new LoaderResult<ResultHolder<SongbookSyncResult>>(ResultHolder.ofData(new SongbookSyncResult()));
    }
}
