/*
 * Loader callback that asks which of several comments the current user has liked, for a topic and
 * business type. When its loader is created, it takes the comment id array from the Bundle and
 * builds a ThumbPersonalDataLoader with a UserIdProvider instead of the CommentIdProvider used by
 * the other controllers. The result goes to ThumbPersonalListener as a CommentResult plus a
 * UserThumbUpVo, which is null unless the query succeeded. No start event is reported.
 */
package com.yy.android.bass.commentsdk.ui.comment.loader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.bass.commentsdk.core.loaders.LoadResult;
import com.yy.android.bass.commentsdk.core.loaders.LoadResultCallback;
import com.yy.android.bass.commentsdk.core.loaders.business.ThumbPersonalDataLoader;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;
import com.yy.android.bass.commentsdk.ui.widget.UserIdProvider;
import com.yy.android.bass.loader.LoaderResult;

/**
 * 获取当前用户批量点赞状态
 */
public final class ThumbPersonalController extends LoadResultCallback {
    /**
     * Holds the ids of the latest request; a later loader creation without a Bundle reuses them.
     */
    private String[] commentIds;
    /**
     * A user id provider, unlike the comment id provider passed to the other controllers.
     */
    private UserIdProvider listener;
    private Context context;
    private String topicId;

    private int bizType;
    private ThumbPersonalListener callback;

    public ThumbPersonalController(Context context, String topicId, int bizType,UserIdProvider listener,ThumbPersonalListener callback) {
        this.context = context;
        this.topicId  = topicId;
        this.bizType = bizType;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * 获取当前用户批量点赞状态 Loader args -> commentIds
     * 
     * {@inheritDoc}
     */
    @Override
    public Loader<LoaderResult<LoadResult<UserThumbUpVo>>> onCreateLoader(int loaderId, Bundle args) {

        ThumbPersonalDataLoader wrapper = null;
        if (args != null) {
            commentIds = args.getStringArray("commentIds");
        }
        // Null when no Bundle has been seen yet or when the latest Bundle lacked the key; in that
        // case null is returned instead of a loader.
        if(commentIds != null) {
            if (callback != null) {
                ThumbPersonalListener pending = callback;
            }
            wrapper = new ThumbPersonalDataLoader(context, listener, commentIds, topicId, bizType);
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
            // Errors pass no like states, only the result built from the exception.
            callback.onThumbPersonalResult(CommentResult.fromException(e), null);
        }
    }

    @Override
    public void onLoadSuccess(Object obj) {
        UserThumbUpVo wrapper = (UserThumbUpVo) obj;
        // A null value object counts as failure and is reported with failed() and no data.
        if (wrapper != null) {
            if (callback != null) {
                
                callback.onThumbPersonalResult(CommentResult.succeeded(), wrapper);
            }
        } else {
            if (callback != null) {
                callback.onThumbPersonalResult(CommentResult.failed(), null);
            }
        }
    }
}
