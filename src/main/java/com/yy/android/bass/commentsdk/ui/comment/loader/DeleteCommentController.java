/*
 * Loader callback that deletes one comment on the server for a topic and business type. When its
 * loader is created, it reports the start, stores the comment id from the Bundle and builds a
 * DelCommentLoader. The outcome comes back through onLoadSuccess or onLoadError, and each report
 * to DeleteCommentListener carries that stored id. The two constructors differ only in taking the
 * business type as a numeric code or as a name that CommentTypeConfig turns into a code.
 */
package com.yy.android.bass.commentsdk.ui.comment.loader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.commentsdk.core.loaders.LoadResult;
import com.yy.android.bass.commentsdk.core.loaders.LoadResultCallback;
import com.yy.android.bass.commentsdk.core.loaders.business.DelCommentLoader;
import com.yy.android.bass.commentsdk.core.uiresponse.FlagHolder;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.commentsdk.ui.widget.CommentTypeConfig;
import com.yy.android.bass.loader.LoaderResult;

/**
 * 删除评论 Controller
 */
public final class DeleteCommentController extends LoadResultCallback {
    /**
     * Id of the comment in the latest request. Every result is reported against it, so it always
     * names the comment from the most recent onCreateLoader call that had a Bundle.
     */
    private String commentId;
    private CommentIdProvider listener;
    private String topicId;
    private Context context;
    private int bizType;
    private DeleteCommentListener callback;

    /**
     * The channelId argument is stored as the topic id passed to the loader.
     */
    public DeleteCommentController( Context context,  String channelId, int bizType,CommentIdProvider listener,DeleteCommentListener callback) {
        this.context = context;
        this.topicId = channelId;
        this.bizType = bizType;
        this.listener = listener;
        this.callback = callback;
    }

    public DeleteCommentController( Context context,  String channelId, String bizType,CommentIdProvider listener,DeleteCommentListener callback) {
        this.context = context;
        this.topicId = channelId;
        this.bizType = CommentTypeConfig.toCode(bizType);
        this.listener = listener;
        this.callback = callback;
    }


    /**
     * 服务端删除评论反映 Loader
     * args -> commentId
     * 
     * {@inheritDoc}
     */
    @Override
    public Loader<LoaderResult<LoadResult<FlagHolder>>> onCreateLoader(int loaderId, Bundle args) {

        DelCommentLoader request = null;
        // Without a Bundle, no start is reported and null is returned instead of a loader.
        if (args != null) {
            if (callback != null) {
                callback.onDeleteStart();
            }
            commentId = args.getString("commentId");
            request = new DelCommentLoader(context, commentId, topicId, bizType, listener);
        }

        return request;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoaderReset() {
        // unused
    }

    @Override
    public void onLoadError(CommentException e) {
        if (callback != null) {
            // The error path reuses the stored comment id so the listener can tell which deletion
            // failed.
            callback.onDeleteResult(CommentResult.fromException(e), commentId);
        }
    }

    @Override
    public void onLoadSuccess(Object obj) {
        FlagHolder flagHolder = (FlagHolder) obj;
        // Success needs a non-null holder whose flag is true. A null holder or a false flag is
        // reported as failed().
        if (flagHolder != null && flagHolder.getFlag()) {
            if (callback != null) {
                callback.onDeleteResult(CommentResult.succeeded(), commentId);
            }
        } else {
            if (callback != null) {
                callback.onDeleteResult(CommentResult.failed(), commentId);
            }
        }
    }

}
