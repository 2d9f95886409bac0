/*
 * Creates a song book on the server for the logged-in user during a background load and returns
 * the outcome wrapped in a ResultWrapper. On success the new song book is also saved to the local
 * cache before the response is built.
 */
package com.yy.android.yymusic.core.songbook.loader;

import com.yy.android.yymusic.core.base.model.SongBookRequest;
import com.yy.android.yymusic.core.common.model.ResultWrapper;
import com.yy.android.yymusic.core.loaders.AsyncDataLoader;
import com.yy.android.yymusic.core.loaders.LoginManager;
import com.yy.android.yymusic.core.mine.songbook.model.SongBookInfo;
import com.yy.android.yymusic.core.songbook.api.SongBookApi;
import com.yy.android.yymusic.core.songbook.db.SongBookCache;
import com.yy.android.yymusic.core.songbook.model.SongBookResponse;
import com.yy.android.yymusic.core.utils.ExceptionUtils;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.api.vo.base.SongbookVo;
import com.yy.android.bass.loader.LoaderResult;

@Deprecated
public class CreateSongBookLoader extends AsyncDataLoader<ResultWrapper<SongBookResponse>> {

    private String songBookId;

    private SongBookApi songBookApi;

    private SongBookCache songBookCache;

    /**
     * A login error becomes an error wrapper, and a successful call gives SongBookResponse(true,
     * info). A failed or null API result gives (false, null), while a null songBookId or a null
     * uid falls through to the no-arg SongBookResponse.
     */
    private LoaderResult<ResultWrapper<SongBookResponse>> createSongBook() {

        LoaderResult<ResultWrapper<SongBookResponse>> result = null;

        if (songBookId != null) {
            String yyuid = null;
            try {
                yyuid = LoginManager.getInstance().getUid();
            } catch (LoginException e) {
                // ExceptionUtils.toError converts the login failure, so the loader returns an
                // error result instead of throwing.
                result = new LoaderResult<ResultWrapper<SongBookResponse>>(ResultWrapper.of(ExceptionUtils.toError(e, true)));
                return result;
            }

            // A null uid with no exception skips the request and ends at the no-arg response
            // below.
            if (yyuid != null) {
                SongBookRequest request = new SongBookRequest(yyuid, songBookId);

                SongbookResult songbookResult = songBookApi.createSongBook(request);
                if (songbookResult != null && songbookResult.isSuccess()) {
                    SongbookVo songbookVo = songbookResult.getData();
                    if (songbookVo != null) {
                        SongBookInfo info = new SongBookInfo(songbookVo);
                        // The cached copy is tagged with the section id mySbk200 before saving.
                        // The returned response builds its own SongBookInfo from the same data
                        // without this tag.
                        info.setSectionId("mySbk200");
                        // keep the newly created song book in the local store
                        songBookCache.save(info, null);
                    }
                    result = new LoaderResult<ResultWrapper<SongBookResponse>>(ResultWrapper.of(new SongBookResponse(true,
                            new SongBookInfo(songbookResult.getData()))));
                    return result;
                }
                result = new LoaderResult<ResultWrapper<SongBookResponse>>(ResultWrapper.of(new SongBookResponse(false, null)));
                return result;
            }
        }

        result = new LoaderResult<ResultWrapper<SongBookResponse>>(ResultWrapper.of(new SongBookResponse()));
        return result;
    }

    @Override
    public LoaderResult<ResultWrapper<SongBookResponse>> loadInBackground() {
        return createSongBook();
    }

    protected CreateSongBookLoader() {
        super(null);
    }

}
