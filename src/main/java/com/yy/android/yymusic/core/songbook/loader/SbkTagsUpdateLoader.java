/*
 * Replaces the tags of one songbook on the server with the current login ticket and, on success,
 * writes the returned songbook into the local SongbookDao. The constructor stores the id and tags
 * and looks up the API core and DAO. The load returns a default SongbookUpdateResult when there is
 * no id or no ticket, and an error code for any LoginException. A server reply gives (true, "") on
 * success and (false, "") otherwise.
 */
package com.yy.android.yymusic.core.songbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.LoginEventDispatcher;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.result.SongbookUpdateResult;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

/**
 * 修改歌单标签
 */
public class SbkTagsUpdateLoader extends UIResponseAsyncDataLoader<SongbookUpdateResult> {

    private SongBookApiCore songBookApi;
    private SongbookDao songBookStore;

    /**
     * Passed to the server as a single string and never checked; a null value is sent as is.
     */
    private String tags;

    private String songbookId;

    /**
     * The argument order is songbookId then tags, the reverse of the name loader's constructor.
     */
    public SbkTagsUpdateLoader(Context context, String songbookId, String tags) {
        super(context, true);
        this.songbookId = songbookId;
        this.tags = tags;
        songBookApi = CoreManager.getCore(SongBookApiCore.class);
        songBookStore = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);
    }

    @Override
    protected LoaderResult<ResultHolder<SongbookUpdateResult>> loadInBackgroundSafety() throws CoreException {
        // Only the id is checked before the login step; the tags are not validated.
        if (songbookId == null) {
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder.<SongbookUpdateResult>ofData(new SongbookUpdateResult()));
        }

        // 检查登录状态，未登录不能更新歌单
        String ticket = null;
        // Any LoginException returns a login error code regardless of shouldLogin, and a null
        // ticket returns the default result, so the request below always has a ticket.
        try {
            ticket = LoginEventDispatcher.getTicket();
            if (ticket == null) {
                return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder.<SongbookUpdateResult>ofData(new SongbookUpdateResult()));
            }
        } catch (LoginException e) {
            // 未登录，提示登录
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder.<SongbookUpdateResult>ofError(ErrorCodeMapper.toLoginErrorCode(e, true)));
        }

        // 更新歌单
        SongbookResult result = songBookApi.updateSongBookTags(songbookId, tags, ticket);
        // A null response or a failure flag both give (false, ""), with no detail about the cause.
        if (result != null && result.isSuccess()) {
            // 更新本地歌单
            if (result.getData() != null) {
                SongbookVo songbookVo = result.getData();
                SongBookInfo songBookInfo = new SongBookInfo(songbookVo);
                // The local row is rebuilt from the server's returned songbook, so the database
                // holds whatever tags the server accepted.
                songBookStore.saveSongbook(songBookInfo, null);
            }
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder.ofData(new SongbookUpdateResult(true, "")));
        } else {
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder.ofData(new SongbookUpdateResult(false, "")));
        }
    }
}
