/*
 * Pulls the user's favorite MVs and personal songbook from the server and writes them into the
 * local database, returning an empty result on success. The MV sync needs a non-null login ticket,
 * while the songbook sync runs whether or not a ticket was found. A LoginException is caught and
 * turned into an error result. Any other exception leaves this method and is turned into an error
 * result by UIResponseAsyncDataLoader.loadInBackground.
 */
package com.yy.android.yymusic.core.mine.favor;

import android.content.Context;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.api.result.base.MvListResult;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.MvVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.database.DbManager;
import com.yy.android.yymusic.core.loaders.LoginEventDispatcher;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDbImpl;
import com.yy.android.yymusic.core.mv.MvApiCore;
import com.yy.android.yymusic.core.mv.MvApiCoreImpl;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.praise.db.favor.MvFavorDbCore;
import com.yy.android.yymusic.core.praise.db.favor.MvFavorDbCoreImpl;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCoreImpl;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

import java.util.List;
import com.yy.android.bass.core.CoreManager;

/**
 * @Package: com.yy.android.yymusic.core.mine.favor
 * @Description: Loader that syncs the favorite MVs and the personal songbook from the server into the local database.
 */
public class SyncFavorDataLoader extends UIResponseAsyncDataLoader {

    private SongBookDb songbookDao;
    private MvFavorDbCore praiseDao;
    private SongBookApiCore songbookApi;
    private MvApiCore mvApi;

    /**
     * Database helpers come from DbManager and API cores from CoreManager. All of them are fixed at
     * construction.
     */
    public SyncFavorDataLoader(Context context) {
        super(context);
        songbookDao = (SongBookDb) DbManager.getInstance(SongBookDbImpl.class);
        praiseDao = (MvFavorDbCore) DbManager.getInstance(MvFavorDbCoreImpl.class);
        songbookApi = CoreManager.getCore(SongBookApiCoreImpl.class);
        mvApi = CoreManager.getCore(MvApiCoreImpl.class);
    }

    @Override
    protected LoaderResult<ResultHolder> loadInBackgroundSafety() throws CoreException {

        // Stays empty unless a LoginException replaces it with an error, so a successful sync
        // carries no data.
        ResultHolder holder = ResultHolder.empty();

        try {

            // obtain the login ticket
            LoginEventDispatcher.getInstance();
            // The getInstance call above only creates the main-thread Handler; the ticket comes
            // straight from LoginSDK and does not depend on it.
            String ticket = LoginEventDispatcher.getTicket();
            if (ticket != null) {
                MvListResult result;

                // sync the favorite MVs
                result = mvApi.syncReqFavorMvList(ticket);
                // Stored MVs are replaced only when the request succeeds with a non-null list, so
                // a failed request leaves the local table untouched.
                if (result != null && result.isSuccess()) {
                    List<MvVo> voList = (List) result.getData();
                    if (voList != null) {
                        praiseDao.replaceMvs(voList);
                    }
                }
            }

            // sync the personal songbook
            SongbookResult result = songbookApi.getPersonalSongBook();

            if (result != null) {
                SongbookVo vo = result.getData();
                if (vo != null) {
                    // Songs are converted with the songbook id from the reply before saving, and
                    // nothing is saved when the result or its data is null.
                    songbookDao.saveSongs(SongInfoConverter.toSongBookSongs(vo.getSongList(),
                            vo.getSongbookId()), null);

                }
            }

        } catch (LoginException e) {

            Logger2.error(this, e);
            // The error holder replaces the empty one, and any database writes that finished
            // before the exception stay in place.
            holder = ResultHolder.ofError(ErrorCodeMapper.toLoginErrorCode(e, false));
        }

        return new LoaderResult<ResultHolder>(holder);
    }
}
