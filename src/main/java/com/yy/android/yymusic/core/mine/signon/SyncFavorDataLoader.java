/*
 * Pulls the user's favorite data from the server into local storage. If a login ticket is
 * available, it fetches the favorite MV list and replaces the local MV favorites with it. It then
 * fetches the personal songbook, converts its songs and saves them. The result carries no data: it
 * is empty on success and holds a login error code when a LoginException interrupts the sequence.
 */
package com.yy.android.yymusic.core.mine.signon;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.api.result.base.MvListResult;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.MvVo;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.LoginEventDispatcher;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.mv.MvApiCore;
import com.yy.android.yymusic.core.mine.songbook.db.ops.SongBookDb;
import com.yy.android.yymusic.core.play.convert.SongInfoConverter;
import com.yy.android.yymusic.core.praise.db.favor.MvFavorDbCore;
import com.yy.android.yymusic.core.songbook.api.SongBookApiCore;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

import java.util.List;

public class SyncFavorDataLoader extends UIResponseAsyncDataLoader {

    private SongBookApiCore songBookApiCore;
    private SongBookDb songBookDb;
    private MvApiCore mvApiCore;
    private MvFavorDbCore mvFavorDbCore;

    @Override
    protected LoaderResult<ResultHolder> loadInBackgroundSafety()
            throws CoreException {
        // Stays empty unless a LoginException is caught, so a caller tells success from failure
        // only by whether an error is set.
        ResultHolder resultHolder = ResultHolder.empty();
        try {
            LoginEventDispatcher.getInstance();
            // A null ticket skips only the MV step; the songbook fetch below still runs.
            String ticket = LoginEventDispatcher.getTicket();
            if (ticket != null) {

                MvListResult mvResult = mvApiCore.syncReqFavorMvList(ticket);
                if (mvResult != null) {
                    // A null result, a non-success response or null data leaves the local MV
                    // favorites untouched. replaceMvs runs only with a non-null list from a
                    // successful response.
                    if (mvResult.isSuccess()) {
                        List<MvVo> mvs = (List) mvResult.getData();
                        if (mvs != null) {
                            mvFavorDbCore.replaceMvs(mvs);
                        }
                    }
                }
            }

            // Runs after the MV step, so a LoginException thrown there skips this fetch entirely.
            SongbookResult result = songBookApiCore.getPersonalSongBook();
            if(result != null){
                SongbookVo songbook = result.getData();
                if(songbook != null){
                    // Converted with the songbook's own id, so each saved song is tied to that
                    // songbook.
                    List songs = SongInfoConverter.toSongBookSongs(
                            songbook.getSongList(), songbook.getSongbookId());
                    songBookDb.saveSongs(songs, null);
                }
            }
        } catch (LoginException e) {
            Logger2.error(this, e);
            // Only LoginException is turned into a result here; any other exception leaves this
            // method.
            resultHolder = ResultHolder.ofError(ErrorCodeMapper
                    .toLoginErrorCode(e,false));
        }
        return new LoaderResult<ResultHolder>(resultHolder);

    }

    protected SyncFavorDataLoader() {
        super(null);
    }

}
