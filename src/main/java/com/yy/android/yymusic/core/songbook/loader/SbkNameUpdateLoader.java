/*
 * Renames one songbook on the server with the current login ticket and, on success, writes the
 * returned songbook into the local SongbookDao. The constructor stores the new name and id and
 * looks up the API core and DAO, so an instance is ready to load as soon as it is built. The load
 * returns a default SongbookUpdateResult when there is no name or no ticket. A login that must be
 * redone is reported as an error code. A server reply gives (true, "") on success and (false, "")
 * otherwise.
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
import com.yy.android.yymusic.core.loaders.LoginEventDispatcher;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.songbook.db.SongbookDao;
import com.yy.android.yymusic.core.songbook.db.SongbookDaoImpl;
import com.yy.android.yymusic.core.songbook.result.SongbookUpdateResult;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

/**
 * 更新歌单名称
 */
public class SbkNameUpdateLoader extends UIResponseAsyncDataLoader<SongbookUpdateResult> {

    /**
     * Both are resolved in the constructor and used only inside loadInBackgroundSafety.
     */
    private SongBookApiCore songBookApi;
    private SongbookDao songBookStore;

    private String name;

    private String songbookId;

    /**
     * The argument order is name then songbookId, and the same order is passed to
     * updateSongBookName.
     */
    public SbkNameUpdateLoader(Context context, String name, String songbookId) {
        super(context, true);
        this.name = name;
        this.songbookId = songbookId;

        songBookApi = CoreManager.getCore(SongBookApiCore.class);
        songBookStore = (SongbookDao) DbManager.getInstance(SongbookDaoImpl.class);
    }

    @Override
    public LoaderResult<ResultHolder<SongbookUpdateResult>> loadInBackgroundSafety() throws CoreException {
        // Only name is checked; a null songbookId is still sent to the server.
        if (name == null) {
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder.<SongbookUpdateResult>ofData(new SongbookUpdateResult()));
        }

        // 检查登录状态，未登录不能更新歌单
        String ticket = null;
        try {
            ticket = LoginEventDispatcher.getTicket();
        } catch (LoginException e) {
            // 未登录，提示登录
            if (e.shouldLogin()) {
                // A LoginException with shouldLogin false falls through with ticket still null and
                // ends at the default result below.
                return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder.<SongbookUpdateResult>ofError(ErrorCodeMapper.toLoginErrorCode(e, true)));
            }
        }

        // Reached after a LoginException that does not require login, or when getTicket returns
        // null.
        if (ticket == null) {
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder.<SongbookUpdateResult>ofData(new SongbookUpdateResult()));
        }

        // 更新歌单
        SongbookResult result = songBookApi.updateSongBookName(name, songbookId, ticket);
        // The local copy is replaced only when the response is successful and has data; success
        // alone is enough to report true.
        if (result != null && result.isSuccess()) {
            // 更新本地歌单
            if (result.getData() != null) {
                SongbookVo songbookVo = result.getData();
                SongBookInfo songBookInfo = new SongBookInfo(songbookVo);
                // The saved SongBookInfo is built from the server's copy, not from the name passed
                // in, so the database holds whatever the server returned.
                songBookStore.saveSongbook(songBookInfo, null);
            }
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder.ofData(new SongbookUpdateResult(true, "")));
        } else {
            return new LoaderResult<ResultHolder<SongbookUpdateResult>>(ResultHolder.ofData(new SongbookUpdateResult(false, "")));
        }
    }
}
