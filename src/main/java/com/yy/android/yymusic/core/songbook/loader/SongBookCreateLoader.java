/*
 * Sends a songbook to the server through the songbook API and, on success, stores the returned
 * songbook in the local database before handing it back. loadInBackgroundSafety picks the
 * parameter type from isPrivate and the API call from isPbSongBook, then wraps the server's data
 * in a new SongBookInfo. That object goes to saveSongbook, which stamps a section id and writes it
 * through SongbookDao. The holder carries the saved SongBookInfo only when both the server call
 * and the local save succeed, and null otherwise.
 */
package com.yy.android.yymusic.core.songbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.db.DbResult.ResultCode;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.base.songbook.SongBookCreateParams;
import com.yy.android.yymusic.core.base.songbook.SongBookUpdateParams;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.db.LocalSongOps;
import com.yy.android.yymusic.core.mine.song.db.LocalSongManager;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.api.RecommendApi;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.SongbookApi;
import com.yy.android.yymusic.core.songbook.SongbookApiImpl;

/**
 * 歌单创建loader
 */
public class SongBookCreateLoader extends UIResponseAsyncDataLoader<SongBookInfo> {
    private SongBookInfo songBookInfo;
    private RecommendApi pbSongBookApi;
    private SongbookApi songBookApi;
    private SongbookDao localManager;
    private LocalSongOps localSongManager;
    private boolean isPbSongBook = false;
    private boolean isPrivate = false;
    private String tag = null;
    private String userId = null;

    public SongBookCreateLoader(Context context, SongBookInfo songBookInfo, String tag,
                                boolean isPbSongBook, boolean isPrivate) {
        this(context, songBookInfo, isPbSongBook, isPrivate);
        // The tag argument is stored in userId, which later reaches the create or update params as
        // the user id.
        this.userId = tag;
    }

    public SongBookCreateLoader(final Context context, SongBookInfo songBookInfo, boolean isPbSongBook, boolean isPrivate) {
        // The remote API and both DAOs are fetched once per loader from the CoreManager and
        // DbManager registries.
        super(context, true);
        this.songBookInfo = songBookInfo;
        this.isPbSongBook = isPbSongBook;
        this.isPrivate = isPrivate;
        pbSongBookApi = CoreManager.getCore(RecommendApi.class);
        songBookApi = CoreManager.getCore(SongbookApiImpl.class);
        localManager = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);
        localSongManager = (LocalSongOps) DbManager.getInstance(LocalSongManager.class);
    }

    @Override
    protected LoaderResult<ResultHolder<SongBookInfo>> loadInBackgroundSafety() throws CoreException {
        SongBookInfo info = null;
        SongBookCreateParams params = null;
        // SongBookUpdateParams is assignable to SongBookCreateParams, so one params variable
        // serves both cases, and the isPrivate flag is passed again to the API call.
        if (isPrivate) {
            params = new SongBookCreateParams(songBookInfo, tag, userId);
        } else {
            params = new SongBookUpdateParams(songBookInfo, tag, userId);
        }
        // A pb songbook goes through fetchPSongbook and any other songbook through fetchSongbook;
        // both results are turned into the same SongBookInfo type.
        if (isPbSongBook) {
            PSongBookResult pbSongBookResult = songBookApi.fetchPSongbook(params, isPrivate);
            // A null result or a result that is not isSuccess leaves info null, and the local save
            // below is then skipped.
            if (pbSongBookResult != null && pbSongBookResult.isSuccess()) {
                info = new SongBookInfo(pbSongBookResult.getData());
            }
        } else {
            SongbookResult songBookResult = songBookApi.fetchSongbook(params, isPrivate);
            if (songBookResult != null && songBookResult.isSuccess()) {
                info = new SongBookInfo(songBookResult.getData());
            }
        }

        // 保存到本地数据库中
        boolean saveOK = false;
        if (info != null) {
            DbResult saveResult = saveSongbook(info);
            if (saveResult != null && saveResult.isSuccess()) {
                saveOK = true;
            }
        }
        // A songbook created on the server but not saved locally is reported as null, so the
        // caller sees both kinds of failure the same way.
        if (!saveOK)
            info = null;
        ResultHolder<SongBookInfo> holder = ResultHolder.ofData(info);
        LoaderResult<ResultHolder<SongBookInfo>> loaderResult = new LoaderResult<ResultHolder<SongBookInfo>>(holder);
        return loaderResult;
    }

    /**
     * Returns a Failed DbResult instead of null for a null songbook, so callers can always test
     * isSuccess.
     */
    private DbResult saveSongbook(SongBookInfo songbookInfo) {
        DbResult result = null;
        if (songbookInfo != null) {
            // Stamps a fixed section id before saving; SongBookFavorLoader stores collected
            // songbooks under a different id.
            songbookInfo.setSectionId("mySbk200");
            result = localManager.saveSongbook(songbookInfo, null);
        } else {
            result = new DbResult(ResultCode.Failed);
        }
        return result;
    }
}
