/*
 * Loader callback that likes or unlikes one comment for a topic and business type. When its loader
 * is created, it stores the comment id and the direction from the Bundle and builds a ThumbLoader.
 * onLoadSuccess and onLoadError then report to ThumbListener with those stored values and a count.
 * Unlike the send and delete controllers, it sends no start event.
 */
package com.yy.android.bass.commentsdk.ui.comment.loader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.commentsdk.api.vo.base.ThumbUpVo;
import com.yy.android.bass.commentsdk.core.loaders.LoadResult;
import com.yy.android.bass.commentsdk.core.loaders.LoadResultCallback;
import com.yy.android.bass.commentsdk.core.loaders.business.ThumbLoader;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.loader.LoaderResult;

/**
 *
 *  赞 / 取消赞
 */
public final class ThumbController extends LoadResultCallback {
    /**
     * commentId and upAction keep the values of the latest request so that each result can be
     * matched to it.
     */
    private String commentId;
    private CommentIdProvider listener;
    private Context context;
    private String topicId;

    private int bizType;
    private boolean upAction;
    private ThumbListener callback;

    public ThumbController(Context context, String topicId, int bizType,CommentIdProvider listener,ThumbListener callback) {
        this.context = context;
        this.topicId  = topicId;
        this.bizType = bizType;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * 赞 / 取消赞 Loader args -> commentId,upAction
     * 
     * {@inheritDoc}
     */
    @Override
    public Loader<LoaderResult<LoadResult<ThumbUpVo>>> onCreateLoader(int loaderId, Bundle args) {

        ThumbLoader wrapper = null;
        // Without a Bundle, no loader is built and null is returned.
        if (args != null) {
            commentId = args.getString("commentId");
            // A missing key reads as false, which requests an unlike.
            upAction = args.getBoolean("isUpAction");
            // Unlike the other loaders here, ThumbLoader takes the business type as its last
            // argument, after the id provider.
            wrapper = new ThumbLoader(context, commentId, topicId, upAction, listener, bizType);
        }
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
            // The count is 0 on error and on an empty result; it only carries a value on success.
            callback.onThumbResult(CommentResult.fromException(e), commentId, upAction, 0);
        }
    }

    @Override
    public void onLoadSuccess(Object obj) {
        ThumbUpVo wrapper = (ThumbUpVo) obj;
        if (wrapper != null) {
            if (callback != null) {
                // On success, the count comes from ThumbUpVo.getUp().
                callback.onThumbResult(CommentResult.succeeded(), commentId, upAction, wrapper.getUp());
            }
        } else {
            if (callback != null) {
                callback.onThumbResult(CommentResult.failed(), commentId, upAction, 0);
            }
        }
    }
}
