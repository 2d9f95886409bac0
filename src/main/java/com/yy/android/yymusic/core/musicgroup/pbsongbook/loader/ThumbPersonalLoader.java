/*
 * Fetches which songs of a song book the given user has liked, via ThumbUpService.getUserThumbUp.
 * Song ids are not a constructor argument: setSongIds has to be called before the load runs.
 * Otherwise the load returns an empty ResultHolder without calling the service.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import android.content.Context;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.praise.ThumbUpService;

public class ThumbPersonalLoader extends UIResponseAsyncDataLoader<UserThumbUpVo> {

    private String userId;
    private String[] songIds;
    private String songBookId;
    private ThumbUpService praiseApi;

    public ThumbPersonalLoader(Context context, String songBookId, String userId) {
        super(context);
        this.songBookId = songBookId;
        this.userId = userId;
        this.praiseApi = CoreManager.getCore(ThumbUpService.class);
    }

    /**
     * Stores the array reference passed in, so later changes to the caller's array are seen by the
     * next load.
     */
    public final void setSongIds(String[] songIds) {
        this.songIds = songIds;
    }

    @Override
    protected LoaderResult<ResultHolder<UserThumbUpVo>> loadInBackgroundSafety() throws CoreException {
        ResultHolder<UserThumbUpVo> result = new ResultHolder<UserThumbUpVo>();
        if (null != songIds) {
            // An empty array is still sent; only null skips the call. Whatever the service
            // returns, even null, becomes the holder's data.
            UserThumbUpVo userThumbUp = praiseApi.getUserThumbUp(songBookId, songIds, userId);
            result = ResultHolder.ofData(userThumbUp);
        }
        LoaderResult<ResultHolder<UserThumbUpVo>> rst
                = new LoaderResult<ResultHolder<UserThumbUpVo>>(result);
        return rst;
    }
}
