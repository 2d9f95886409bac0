/*
 * Removes a songbook on the server and, only after the server reports success, deletes the local
 * copy by id. isPbSongBook picks between deleteSongBook and unlikePrivateSongBook. The outcome is
 * a SongBookDeleteResult: built with no arguments for a null id, with (false, 0) when the call
 * fails, and with (true, server data) when it succeeds.
 */
package com.yy.android.yymusic.core.songbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.db.DbResult.ResultCode;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.ent.whistle.api.result.base.IntegerResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.result.SongBookDeleteResult;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;

public class SongBookDelLoader extends UIResponseAsyncDataLoader<SongBookDeleteResult> {
    private String songBookId;
    private boolean isPbSongBook;
    private SongBookApiCore songBookApi;
    private SongbookDao localManager;

    public SongBookDelLoader(Context context, String songBookId, boolean isPbSongBook) {
        super(context, true);
        this.songBookId = songBookId;
        this.isPbSongBook = isPbSongBook;
        songBookApi = CoreManager.getCore(SongBookApiCore.class);
        localManager = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);
    }

    @Override
    protected LoaderResult<ResultHolder<SongBookDeleteResult>> loadInBackgroundSafety() throws CoreException {
        SongBookDeleteResult deleteResult = null;
        boolean loadOK = false;
        // A null id skips both the network and the database.
        if (songBookId != null) {
            IntegerResult result = null;
            if (isPbSongBook) {
                result = songBookApi.deleteSongBook(songBookId);
            } else {
                result = songBookApi.unlikePrivateSongBook(songBookId);
            }
            // A null or unsuccessful server result counts as failure and leaves the local row in
            // place.
            if (result != null && result.isSuccess()) {
                loadOK = true;
            }
            if (loadOK) {
                // 同时删除数据库中的歌单
                if (songBookId != null) {
                    // The local delete runs only after the server delete, so a failed network call
                    // never removes local data.
                    localManager.deleteSongbookSilently(songBookId);
                } else {
                    new DbResult(ResultCode.Failed);
                }
                // The integer data from the server result becomes the second value of the delete
                // result.
                deleteResult = new SongBookDeleteResult(true, result.getData());
            } else {
                deleteResult = new SongBookDeleteResult(false, 0);
            }
        } else {
            deleteResult = new SongBookDeleteResult();
        }
        ResultHolder<SongBookDeleteResult> holder = ResultHolder.ofData(deleteResult);
        LoaderResult<ResultHolder<SongBookDeleteResult>> loaderResult = new LoaderResult<ResultHolder<SongBookDeleteResult>>(holder);
        return loaderResult;
    }
}
