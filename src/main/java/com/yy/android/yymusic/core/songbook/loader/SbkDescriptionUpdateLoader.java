/*
 * Sends a new description for one songbook to the server with the login ticket and, on success,
 * saves the returned songbook into SongbookDao. One ResultHolder is created up front and reused on
 * every path. A null id or null ticket returns it with null data, and a server reply sets (true,
 * "") or (false, ""). Every LoginException sets a login error code, whether or not a new login is
 * required. The load reads songbookId, description, songBookApi and songBookStore, and the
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
 * 更新歌单简介
 */

public class SbkDescriptionUpdateLoader extends UIResponseAsyncDataLoader<SongbookUpdateResult> {

    private SongBookApiCore songBookApi;
    private SongbookDao songBookStore;

    private String songbookId;
    private String description;

    protected SbkDescriptionUpdateLoader() {
        super(null);
    }

    @Override
    protected LoaderResult<ResultHolder<SongbookUpdateResult>> loadInBackgroundSafety()
            throws CoreException {
        // The shared holder starts with null data; each later path either returns it unchanged or
        // sets its data or error before wrapping it.
        ResultHolder<SongbookUpdateResult> holder = ResultHolder.ofData(null);
        // A missing id yields null data rather than a default SongbookUpdateResult, unlike the
        // other update loaders here.
        if (songbookId == null) {
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(holder);
        }

        try {
            // get login ticket.
            String ticket = LoginEventDispatcher.getTicket();
            if (ticket == null) {
                return new LoaderResult<ResultHolder<SongbookUpdateResult>>(holder);
            }

            // process update.
            SongbookResult result = songBookApi.updateSongBookDescription(songbookId, description, ticket);
            // A success without data still reports true, but nothing is written locally.
            if (result != null && result.isSuccess()) {
                if (result.getData() != null) { // update local database.
                    SongbookVo songbookVo = result.getData();
                    SongBookInfo songBookInfo = new SongBookInfo(songbookVo);
                    songBookStore.saveSongbook(songBookInfo, null);
                }
                holder.setData(new SongbookUpdateResult(true, ""));
                return new LoaderResult<ResultHolder<SongbookUpdateResult>>(holder);
            } else {
                // failed.
                holder.setData(new SongbookUpdateResult(false, ""));
                return new LoaderResult<ResultHolder<SongbookUpdateResult>>(holder);
            }
        } catch (LoginException e) {
            // Unlike the cover and name loaders, this does not check shouldLogin, so any
            // LoginException reaches the caller as an error.
            holder.setError(ErrorCodeMapper.toLoginErrorCode(e, true));
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(holder);
        }
    }
}
