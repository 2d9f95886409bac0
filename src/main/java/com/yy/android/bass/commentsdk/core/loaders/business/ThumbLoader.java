/*
 * Sends a thumb-up, or its cancellation, for one comment and returns the server's ThumbUpVo. The
 * API is resolved by comment type in the constructor, and the session key is read at load time.
 * With no key no request is made and the result wraps null. A duplicate response to a thumb-up
 * raises ThumbDupliException, while a duplicate on a cancellation is passed through as data.
 */
package com.yy.android.bass.commentsdk.core.loaders.business;

import android.content.Context;

import com.yy.android.bass.commentsdk.api.result.base.ThumbUpResult;
import com.yy.android.bass.commentsdk.api.vo.base.ThumbUpVo;
import com.yy.android.bass.commentsdk.core.api.CommentApiCore;
import com.yy.android.bass.commentsdk.core.api.CommentApiFactory;
import com.yy.android.bass.commentsdk.core.loaders.LoadResult;
import com.yy.android.bass.commentsdk.core.loaders.SafetyAsyncDataLoader;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.exception.DataNullException;
import com.yy.android.bass.commentsdk.exception.ThumbDupliException;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.loader.LoaderResult;

/** 评论的点赞和取消 */
public class ThumbLoader extends SafetyAsyncDataLoader<ThumbUpVo> {
    private CommentApiCore apiCore;

    /** 评论Id */
    private String commentId;

    private String channelId;

    private CommentIdProvider sessionKeyProvider;

    /**
     * True sends a thumb-up; false cancels one.
     */
    private boolean thumbUp;

    public ThumbLoader(Context context,
            String commentId, String channelId, boolean thumbUp,
            CommentIdProvider sessionKeyProvider, int commentType) {
        super(context);
        apiCore = CommentApiFactory.createByType(commentType, getContext());

        this.commentId = commentId;
        this.channelId = channelId;
        this.sessionKeyProvider = sessionKeyProvider;
        this.thumbUp = thumbUp;
    }

    @Override
    public final LoaderResult<LoadResult<ThumbUpVo>> loadData()
            throws CommentException {
        ThumbUpVo thumbUpVo = null;
        ThumbUpResult result = null;

        String sessionKey = sessionKeyProvider.getCommentId();
        // Without a key, result stays null and the loader returns a LoadResult wrapping null.
        if (sessionKey != null) {
            if (apiCore == null) {
                throw new DataNullException(
                        "CommentApiCore is NULL, appId error or commentType error!");
            }
            result = apiCore.thumbComment(commentId, thumbUp, sessionKey, channelId);
        }

        if (result != null) {
            // Only thumb-ups treat a duplicate as an error. For example, thumbUp false with the
            // duplicate flag set still returns result.getData().
            if (thumbUp && result.isDuplicateRequest()) {
                throw new ThumbDupliException();
            } else {
                thumbUpVo = result.getData();
            }
        }
        // thumbUpVo is null when there was no key or the API returned null.
        return new LoaderResult<>(new LoadResult<>(thumbUpVo));
    }
}
