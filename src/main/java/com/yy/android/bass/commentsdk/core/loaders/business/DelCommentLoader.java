/*
 * Deletes one comment through the comment API picked by the comment type and reports the outcome
 * as a boolean flag. The constructor resolves the API object once. loadData reads the session key
 * when it runs, throws DataNullException if no API object was resolved, and wraps the delete
 * call's boolean in a FlagHolder.
 */
package com.yy.android.bass.commentsdk.core.loaders.business;

import android.content.Context;

import com.yy.android.bass.commentsdk.core.api.CommentApiCore;
import com.yy.android.bass.commentsdk.core.api.CommentApiFactory;
import com.yy.android.bass.commentsdk.core.loaders.LoadResult;
import com.yy.android.bass.commentsdk.core.loaders.SafetyAsyncDataLoader;
import com.yy.android.bass.commentsdk.core.uiresponse.FlagHolder;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.exception.DataNullException;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.loader.LoaderResult;

/**
 * 删除评论
 */
public class DelCommentLoader extends SafetyAsyncDataLoader<FlagHolder> {
    /**
     * Null when the factory has no API for the given commentType; loadData checks this before any
     * call.
     */
    private CommentApiCore apiCore;

    private String commentId;

    private String channelId;

    private CommentIdProvider sessionKeyProvider;

    public DelCommentLoader(Context context, String commentId,
            String channelId, int commentType,
            CommentIdProvider sessionKeyProvider) {
        super(context, (byte) 0);
        apiCore = CommentApiFactory.createByType(commentType, getContext());

        this.commentId = commentId;
        this.sessionKeyProvider = sessionKeyProvider;
        this.channelId = channelId;
    }

    @Override
    protected final LoaderResult<LoadResult<FlagHolder>> loadData()
            throws CommentException {

        String commentId = this.commentId;
        // The key is read on each load, so it reflects the provider's value at load time, not at
        // construction.
        String sessionKey = sessionKeyProvider.getCommentId();
        if (apiCore == null) {
            throw new DataNullException(
                    "CommentApiCore is NULL, appId error or commentType error!");
        }
        boolean result = apiCore.deleteComment(commentId, channelId, sessionKey);
        // A failed delete is not an exception: it comes back as a normal result holding a false
        // flag.
        return result ? new LoaderResult<>(new LoadResult<>(new FlagHolder(true)))
                : new LoaderResult<>(new LoadResult<>(new FlagHolder(false)));
    }
}
