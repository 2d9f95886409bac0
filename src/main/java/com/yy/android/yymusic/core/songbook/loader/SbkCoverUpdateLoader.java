/*
 * Sends a new cover URL for one songbook to the server with the current login ticket and, on
 * success, writes the returned songbook into the local SongbookDao. The outcome is a
 * SongbookUpdateResult: a default-constructed one when there is no id or no ticket, (true, "") on
 * server success and (false, "") on failure. A login that must be redone is reported as an error
 * code instead. The load reads songbookId, coverUrl, songBookApi and songBookStore, and the
 * constructor passes a null context to the base class.
 */
package com.yy.android.yymusic.core.songbook.loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.LoginEventDispatcher;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.result.SongbookUpdateResult;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

/**
 * 更新歌单封面
 */

public class SbkCoverUpdateLoader extends UIResponseAsyncDataLoader<SongbookUpdateResult> {

    private SongBookApiCore songBookApi;
    private SongbookDao songBookStore;

    private String songbookId;
    private String coverUrl;

    protected SbkCoverUpdateLoader() {
        super(null);
    }

    @Override
    protected LoaderResult<ResultHolder<SongbookUpdateResult>> loadInBackgroundSafety() throws CoreException {
        // A null id returns the default result before the ticket is read or the server is
        // contacted.
        if (songbookId == null) {
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder
                .<SongbookUpdateResult>ofData(new SongbookUpdateResult()));
        }

        String ticket = null;
        try {
            ticket = LoginEventDispatcher.getTicket();
        } catch (LoginException e) {
            // A LoginException that does not require a new login is swallowed, which leaves ticket
            // null so the check below returns the default result.
            if (e.shouldLogin()) {
                return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder
                    .<SongbookUpdateResult>ofError(ErrorCodeMapper.toLoginErrorCode(e, true)));
            }
        }

        if (ticket == null) {
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder
                .<SongbookUpdateResult>ofData(new SongbookUpdateResult()));
        }

        SongbookResult result = songBookApi.updateSongBookCover(songbookId, coverUrl, ticket);
        // The local save runs only for a successful response that carries data; a success with
        // null data still reports true without touching the database.
        if (result != null && result.isSuccess()) {
            if (result.getData() != null) {
                SongbookVo songbookVo = result.getData();
                SongBookInfo songBookInfo = new SongBookInfo(songbookVo);
                songBookStore.saveSongbook(songBookInfo, null);
            }
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder
                .ofData(new SongbookUpdateResult(true, "")));
        } else {
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder
                .ofData(new SongbookUpdateResult(false, "")));
        }
    }
}
