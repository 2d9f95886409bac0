/*
 * Loads a public song book's detail from the recommend API and combines it with local database
 * state: the user's relation to the book, a favourites list, all local songs, and whether the user
 * has joined the book's group. After a successful load, the song book is written back to the local
 * database with its song count, passing the observer created in onCreateObserver. The loader also
 * registers itself on the EventBus as a JoinGroupClient, so a later group join updates the joined
 * flag in the cached result.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.android.yymusic.api.vo.base.PSBookVo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookSongsInfo;
import com.yy.android.yymusic.core.musicgroup.group.GroupManager;
import com.yy.android.yymusic.core.musicgroup.group.client.JoinGroupClient;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.api.RecommendApi;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.PSBookDetailsObserver;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;

import java.util.List;

public class PSBookDetailsLoader extends UIResponseAsyncDataLoader<PSBookDetail> implements
        JoinGroupClient {

    private RecommendApi recommendApiCore;

    private SongbookDao songBookDbCore;

    private LocalSongOps localSongDbCore;

    private SongBookDb songDbCore;

    private String songBookId;

    private String userId;

    private PSBookDetailsObserver psBookObserver;

    /**
     * The remote API and the three database stores are looked up once here; songBookId and userId
     * are only set in this constructor.
     */
    public PSBookDetailsLoader(Context context, String songBookId, String userId) {
        super(context);
        recommendApiCore = CoreManager.getCore(RecommendApi.class);
        songBookDbCore = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);
        songDbCore = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
        localSongDbCore = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
        this.songBookId = songBookId;
        this.userId = userId;
    }

    /**
     * Queries the song-book songs stored under the id "-1"; a null DbResult gives null, not an
     * empty list.
     */
    private List<SongBookSongsInfo> getFavorList() {
        DbResult<List<SongBookSongsInfo>> dbResult = songDbCore
                .querySongs("-1");
        if (dbResult != null) {
            return dbResult.data;
        }

        return null;
    }

    /**
     * Returns all local songs from the database, or null when the query returns no DbResult.
     */
    private List<SongBaseInfo> getLocalSongList() {
        DbResult<List<SongBaseInfo>> dbResult = localSongDbCore.getAllLocalSongs();
        if (dbResult != null) {
            return dbResult.data;
        }

        return null;
    }

    private PSongBookResult getDetails(String songBookId) throws CoreException {
        return recommendApiCore.getSongBookDetail(songBookId);
    }

    /**
     * Returns null unless the database query exists and reports success.
     */
    private SongBookInfo getSongBookFromDb(String songBookId) {
        SongBookInfo songBook = null;

        DbResult<SongBookInfo> result = songBookDbCore.querySongbookById(songBookId);
        if (result != null && result.isSuccess()) {
            songBook = result.data;
        }
        return songBook;
    }

    /**
     * Maps the local copy's section id to a number: "mySbk200" gives 1 and "mySbk100" gives 2. Any
     * other section, no local copy, or a missing id gives 0.
     */
    private int getRelationship(PSBookVo songBook) {
        int result = 0;
        if (songBook != null && songBook.getId() != null) {
            SongBookInfo songBookInfo = getSongBookFromDb(songBook.getId());

            if (songBookInfo != null) {
                if ("mySbk200".equals(songBookInfo.getSectionId())) {
                    result = 1;
                } else if ("mySbk100".equals(songBookInfo.getSectionId())) {
                    result = 2;
                } else {
                    result = 0;
                }
            }
        }

        return result;
    }

    /**
     * Any exception, including one from a null group returned by getGroup(), is logged and treated
     * as not joined.
     */
    private boolean isJoinedGroup(PSBookVo songBook) {
        boolean result = false;
        try {
            GroupManager groupMgr = CoreManager.getCore(GroupManager.class);
            result = groupMgr.isJoined(songBook.getGroup().getId());
        } catch (Exception e) {
            Logger2.i(this, "request is joined group error");
        }

        return result;
    }

    /**
     * Builds a SongBookInfo from the detail's song book and sets its song count to the number of
     * song statuses, or 0 when that list is null. It saves it with psBookObserver, which is still
     * null if onCreateObserver has not run.
     */
    private void syncDb(PSBookDetail psBookDetail) {
        if (psBookDetail != null) {
            SongBookInfo songBookInfo = new SongBookInfo(psBookDetail.getSongBook());
            songBookInfo.setSongsCount(psBookDetail.getSongStatuses() != null ? psBookDetail.getSongStatuses().size() : 0);

            songBookDbCore.saveSongbook(songBookInfo, psBookObserver);
        }
    }

    @Override
    protected LoaderResult<ResultHolder<PSBookDetail>> loadInBackgroundSafety()
            throws CoreException {
        ResultHolder<PSBookDetail> binder = new ResultHolder<PSBookDetail>();
        try {
            PSongBookResult psBook = getDetails(songBookId);

            // A null or unsuccessful response is reported as network unavailable, while a
            // successful response without data is an unknown error.
            if (psBook != null && psBook.isSuccess()) {
                if (psBook.getData() != null) {
                    int state = getRelationship(psBook.getData());
                    List<SongBookSongsInfo> favorList = getFavorList();
                    boolean isJoinedGroup = isJoinedGroup(psBook.getData());

                    PSBookDetail details = new PSBookDetail(psBook.getData(), state, isJoinedGroup,
                            (List) favorList, getLocalSongList());

                    binder.setData(details);

                    // The write-back happens only on the success path, after the details are
                    // already set in the holder.
                    syncDb(details);
                } else {
                    binder.setError(CoreError.unknownError());
                }
            } else {
                binder.setError(CoreError.networkUnavailable());
            }
        } catch (CoreException e) {
            binder.setError(e.getError());
        }

        return new LoaderResult<ResultHolder<PSBookDetail>>(binder);
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        psBookObserver = new PSBookDetailsObserver(this, null, songBookId);
        addObserver(psBookObserver);
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        EventBus.register((CoreClient) observer);
        // The loader itself is registered alongside each observer so it receives onGroupJoined;
        // unregisterObserver mirrors this.
        EventBus.register(this);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        EventBus.unregister((CoreClient) observer);
        EventBus.unregister(this);
    }

    @Override
    public void onGroupJoined(String groupId) {
        // Updates the joined flag in the already-delivered result in place by asking GroupManager
        // again; groupId is ignored and no reload is started.
        if (getData() != null) {
            LoaderResult<ResultHolder<PSBookDetail>> result = getData();

            if (result.getResult() != null) {
                ResultHolder<PSBookDetail> holder = result.getResult();
                PSBookDetail details = holder.getData();

                if (details != null && details.getSongBook() != null) {
                    details.setJoinedGroup(isJoinedGroup(details.getSongBook()));
                }
            }
        }
    }

}
