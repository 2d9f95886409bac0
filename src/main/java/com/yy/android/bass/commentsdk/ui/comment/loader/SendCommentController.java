/*
 * Loader callback that posts a new comment or a reply for a topic and business type. When its
 * loader is created, it reports the start, takes the content and reply id from the Bundle and
 * builds a SendCommentLoader. The outcome returns through onLoadSuccess or onLoadError. It reaches
 * SendCommentListener as a CommentResult plus the returned CommentReplyPair, which is passed only
 * on success.
 */
package com.yy.android.bass.commentsdk.ui.comment.loader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.commentsdk.core.loaders.LoadResult;
import com.yy.android.bass.commentsdk.core.loaders.LoadResultCallback;
import com.yy.android.bass.commentsdk.core.loaders.business.SendCommentLoader;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentReplyPair;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.loader.LoaderResult;

public final class SendCommentController extends LoadResultCallback {
    private CommentIdProvider listener;
    private Context context;
    private String topicId;

    private int bizType;
    // 回复给的评论 ID
    private String replyId;
    /**
     * content and replyId hold the values of the latest Bundle and are reused as they are when a
     * loader is created without one.
     */
    private String content;
    private SendCommentListener callback;

    public SendCommentController(Context context, String topicId, int bizType,CommentIdProvider listener,SendCommentListener callback) {
        this.context = context;
        this.topicId  = topicId;
        this.bizType = bizType;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * 发送评论/评论回复 Loader args -> content replyId
     * 
     * {@inheritDoc}
     */
    @Override
    public Loader<LoaderResult<LoadResult<CommentReplyPair>>> onCreateLoader(int loaderId, Bundle args) {

        SendCommentLoader wrapper;
        if (callback != null) {
            // Unlike DeleteCommentController, the start is reported even when no Bundle is passed.
            callback.onSendStart();
        }
        if (args != null) {
            replyId = args.getString("replyId");
            content = args.getString("content");
        }
        // Built even with no Bundle. In that case the previous content and reply id are used, or
        // null if nothing has been sent yet.
        wrapper = new SendCommentLoader(context,content, topicId, replyId, bizType,listener);

        return wrapper;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoaderReset() {
    }

    @Override
    public void onLoadError(CommentException e) {
        if (callback != null) {
            // Errors carry no CommentReplyPair; the listener gets the result built from the
            // exception and null.
            callback.onSendResult(CommentResult.fromException(e), null);
        }
    }

    @Override
    public void onLoadSuccess(Object obj) {
        CommentReplyPair wrapper = (CommentReplyPair) obj;
        // A null pair, or one whose enabled flag is false, counts as failure and is reported with
        // failed() and null.
        if (wrapper != null && wrapper.getEnabled()) {
            if (callback != null) {
                callback.onSendResult(CommentResult.succeeded(), wrapper);
            }
        } else {
            if (callback != null) {
                callback.onSendResult(CommentResult.failed(), null);
            }
        }
    }
}
