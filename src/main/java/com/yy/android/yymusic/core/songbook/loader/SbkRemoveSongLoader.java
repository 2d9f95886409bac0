/*
 * Removes one song from a songbook by sending the songbook id and the song's id through
 * fetchSongbookByRequest. When a songbook comes back, it deletes the song row locally through
 * FavorSongDbCore and saves the returned songbook through SongbookDao. The result is true only
 * when the server returned a songbook and both database operations succeeded. The field named
 * songBookDao holds the FavorSongDbCore.
 */
package com.yy.android.yymusic.core.songbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.db.DbResult;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.songbook.SongBookSongsParams;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.praise.db.favor.FavorSongDbCore;
import com.yy.android.yymusic.core.praise.db.favor.FavorSongDbCoreImpl;
import com.yy.android.yymusic.core.songbook.SongbookApi;
import com.yy.android.yymusic.core.songbook.SongbookApiImpl;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;

public class SbkRemoveSongLoader extends UIResponseAsyncDataLoader<Boolean> {

    private String songbookId = null;
    /**
     * Must be non-null, since getSongId is called on it at the start of every load.
     */
    private SongBaseInfo song = null;

    private SongbookApi songBookService;
    private FavorSongDbCore songBookDao;
    private SongbookDao songBookStore;

    public SbkRemoveSongLoader(Context context, String songbookId, SongBaseInfo song) {
        super(context, true);
        this.songbookId = songbookId;
        this.song = song;
        songBookService = CoreManager.getCore(SongbookApiImpl.class);
        songBookDao = (FavorSongDbCore) DbManager.getInstance(FavorSongDbCoreImpl.class);
        songBookStore = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);
    }

    @Override
    protected LoaderResult<ResultHolder<Boolean>> loadInBackgroundSafety() throws CoreException {
        SongBookSongsParams params = new SongBookSongsParams();
        params.setId(songbookId);
        // The request carries a single song id, taken from the song passed to the constructor.
        params.setSongIds(song.getSongId());
        SongbookVo songBookVo = songBookService.fetchSongbookByRequest(params);

        Boolean result = false;
        // A null response leaves result false and skips both database operations.
        if (songBookVo != null) {
            SongBookInfo songBookInfo = new SongBookInfo(songBookVo);
            // The delete and the save both run regardless of each other's outcome, with the delete
            // first.
            DbResult deleteResult = songBookDao.removeSongFromSongBook(song, songbookId);
            DbResult saveResult = songBookStore.saveSongbook(songBookInfo, null);

            // For example, if the delete succeeds and the save fails, the loader reports false
            // even though the row is already gone.
            result = deleteResult.isSuccess() && saveResult.isSuccess();
        }

        ResultHolder<Boolean> resultHolder = ResultHolder.ofData(result);
        return new LoaderResult<ResultHolder<Boolean>>(resultHolder);
    }

}
