package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import android.content.Context;

import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.praise.ThumbUpService;

/**
 * The thumbs of the songs of a public song book: how many each has and which of them the user
 * gave. A song of the book is thumbed as "songBookId_songId" (as ThumbPSbkSongLoader does), so the
 * answer's keys are those too.
 */
public class ThumbPSbkSongsPersonalLoader extends UIResponseAsyncDataLoader<UserThumbUpVo> {

    private final String appId;
    private final String userId;
    private final String songBookId;
    private final String[] songIds;

    public ThumbPSbkSongsPersonalLoader(Context context, String appId, String userId, String songBookId,
            String[] songIds) {
        super(context);
        this.appId = appId;
        this.userId = userId;
        this.songBookId = songBookId;
        this.songIds = songIds;
    }

    @Override
    protected LoaderResult<ResultHolder<UserThumbUpVo>> loadInBackgroundSafety() throws CoreException {
        ResultHolder<UserThumbUpVo> result = new ResultHolder<UserThumbUpVo>();
        // Without songs there is nothing to ask; the holder stays empty.
        if (songIds != null && songIds.length > 0) {
            String[] targetIds = new String[songIds.length];
            for (int i = 0; i < songIds.length; i++) {
                targetIds[i] = songBookId + "_" + songIds[i];
            }
            result = ResultHolder.ofData(CoreManager.getCore(ThumbUpService.class)
                    .getUserThumbUp(appId, targetIds, userId));
        }
        return new LoaderResult<ResultHolder<UserThumbUpVo>>(result);
    }
}
