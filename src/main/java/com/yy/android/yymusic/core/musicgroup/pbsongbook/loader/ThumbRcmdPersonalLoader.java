/*
 * Fetches the current user's like state for a set of song ids through the comment SDK, using a
 * CommentApiCore created for the song book id. The public constructor fixes the ids up front by
 * delegating to the private one, which sets the book id, the remark id and the API. A
 * ThumbRecommendObserver for the same book and remark is added and registered directly on the
 * EventBus.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import android.content.Context;

import com.yy.android.bass.commentsdk.api.result.base.UserThumbUpResult;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.bass.commentsdk.core.api.CommentApiCore;
import com.yy.android.bass.commentsdk.core.api.CommentApiFactory;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.ThumbRecommendObserver;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;

/**
 * 获取用户点赞情况
 */
public class ThumbRcmdPersonalLoader extends
        UIResponseAsyncDataLoader<UserThumbUpVo> {

    /**
     * 成员变量
     */
    private String songBookId;
    /**
     * Used only to build the ThumbRecommendObserver; the request itself does not send it.
     */
    private String remarkId;

    /**
     * 评论sdk api对象
     */
    private CommentApiCore commentApi;

    /**
     * songIds
     */
    private String[] songIds;

    /**
     * 构造函数
     */
    private ThumbRcmdPersonalLoader(Context context, String songBookId, String remarkId) {
        super(context);
        this.songBookId = songBookId;
        this.remarkId = remarkId;
        // The comment API is selected by the song book id; getContext() can be called here because
        // super(context) has already run.
        commentApi = CommentApiFactory.createByName(songBookId, getContext());
    }

    public ThumbRcmdPersonalLoader(Context context, String songBookId, String remarkId, String[] songIds) {
        this(context, songBookId, remarkId);
        // Keeps the array passed in; if it is null, every load returns an empty holder without
        // calling the SDK.
        this.songIds = songIds;
    }

    @Override
    protected LoaderResult<ResultHolder<UserThumbUpVo>> loadInBackgroundSafety() throws CoreException {
        ResultHolder<UserThumbUpVo> result = new ResultHolder<UserThumbUpVo>();
        try {
            if (songIds != null) {
                // The user id is read from UserManager when the load runs, not at construction, so
                // a user change between creating and loading is picked up.
                UserThumbUpResult thumbResult = commentApi.getUserThumbUps(songIds, UserManager.getInstance().getUserId());
                if (thumbResult != null && thumbResult.isSuccess()) {
                    result = ResultHolder.ofData(thumbResult.getData());
                } else {
                    // A null or unsuccessful result becomes a holder with null data rather than an
                    // error, so "no data" and "request failed" look the same to the caller.
                    result = ResultHolder.ofData(null);
                }
            }
        } catch (CommentException e) {
            // SDK failures are rethrown as CoreException carrying the code ErrorCodeMapper derives
            // from the exception.
            throw new CoreException(ErrorCodeMapper.toCommentErrorCode(e));
        }

        LoaderResult<ResultHolder<UserThumbUpVo>> rst
                = new LoaderResult<ResultHolder<UserThumbUpVo>>(result);
        return rst;
    }

    @Override
    protected void onCreateObserver() {
        // super.onCreateObserver() is not called, so this observer is the only one this method
        // adds.
        addObserver(new ThumbRecommendObserver(this, songBookId, remarkId));
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        // super.registerObserver is not called; the observer is only put on the EventBus, and the
        // cast requires it to implement CoreClient.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        // Mirrors registerObserver: only the EventBus registration is undone, with the same cast.
        EventBus.unregister((CoreClient) observer);
    }
}
