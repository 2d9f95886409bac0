/*
 * Likes or unlikes one song inside a public song book through ThumbUpService, in the background.
 * The song is addressed by a composite id built from the book id and the song id. The outcome
 * comes back as a ThumbSongResult carrying a success flag, the returned up count and both ids.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import android.content.Context;
import android.text.TextUtils;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.commentsdk.api.vo.base.ThumbUpVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.praise.ThumbUpService;

public class ThumbPSbkSongLoader extends UIResponseAsyncDataLoader<ThumbSongResult> {

    private String userId;
    private String songId;
    private String songBookId;
    private ThumbUpService praiseApi;
    private boolean thumbUp;

    public ThumbPSbkSongLoader(Context context, String userId, String pbSongBookId, String songId, boolean thumbUp) {
        super(context, true);
        this.songBookId = pbSongBookId;
        this.songId = songId;
        this.userId = userId;
        this.thumbUp = thumbUp;
        this.praiseApi = CoreManager.getCore(ThumbUpService.class);
    }

    @Override
    protected LoaderResult<ResultHolder<ThumbSongResult>> loadInBackgroundSafety() throws CoreException {
        ResultHolder<ThumbSongResult> result = new ResultHolder<ThumbSongResult>();
        String pbSongId = null;
        // Both ids must be non-empty: book "b1" and song "s9" give "b1_s9". If either is empty, no
        // request is made and the initial ResultHolder is returned with no data.
        if (!TextUtils.isEmpty(songBookId) && !TextUtils.isEmpty(songId)) {
            pbSongId = songBookId + "_" + songId;
        }
        if (pbSongId != null) {
            ThumbUpVo vo = null;
            // The thumbUp flag chooses between adding and cancelling the like for userId; userId
            // itself is not checked.
            if (thumbUp) {
                vo = praiseApi.thumbUp(userId, pbSongId);
            } else {
                vo = praiseApi.cancelThumbUp(userId, pbSongId);
            }

            // A null reply is reported as a ThumbSongResult with flag false and count 0 rather
            // than as an error, so callers tell failure apart by the flag.
            if (vo != null) {
                result = ResultHolder.ofData(new ThumbSongResult(true, vo.getUp(), songBookId, songId));
            } else {
                result = ResultHolder.ofData(new ThumbSongResult(false, 0L, songBookId, songId));
            }
        }

        LoaderResult<ResultHolder<ThumbSongResult>> ret = new LoaderResult<ResultHolder<ThumbSongResult>>(result);
        return ret;
    }
}
