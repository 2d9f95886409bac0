/*
 * Fetches the current user's thumb-up state for a set of target ids and keeps it as the loader's
 * data. The user id comes from the UserIdProvider at load time, or an empty string when no
 * provider was given. A null or unsuccessful result yields an empty LoadResult rather than an
 * exception; only a missing API object throws. Creating observers adds a ThumbStateObserver for
 * the type name and channel, and each registered observer is also added to the shared
 * CommentBroadcastReceiver so thumb events reach this loader.
 */
package com.yy.android.bass.commentsdk.core.loaders.business;

import android.content.Context;

import com.yy.android.bass.commentsdk.api.result.base.UserThumbUpResult;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.bass.commentsdk.core.api.CommentApiCore;
import com.yy.android.bass.commentsdk.core.api.CommentApiFactory;
import com.yy.android.bass.commentsdk.core.api.broadcast.CommentBroadcastReceiver;
import com.yy.android.bass.commentsdk.core.api.broadcast.CommentListener;
import com.yy.android.bass.commentsdk.core.listeners.ThumbStateObserver;
import com.yy.android.bass.commentsdk.core.loaders.LoadResult;
import com.yy.android.bass.commentsdk.core.loaders.SafetyAsyncDataLoader;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.exception.DataNullException;
import com.yy.android.bass.commentsdk.ui.widget.CommentTypeConfig;
import com.yy.android.bass.commentsdk.ui.widget.UserIdProvider;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.bass.loader.LoaderResult;

/**
 * 获取本人的点赞数据
 */
public class ThumbPersonalDataLoader extends
        SafetyAsyncDataLoader<UserThumbUpVo> {
    private CommentApiCore apiCore;

    private UserIdProvider authProvider;

    /**
     * Holds the constructor's targetIds array, sent as the id list of getUserThumbUps. A null
     * array skips the request.
     */
    private String[] userIds;

    private String channelId;

    /**
     * Kept only to name the ThumbStateObserver created in onCreateObserver.
     */
    private int commentType;

    public ThumbPersonalDataLoader(Context context,
            UserIdProvider authProvider, String[] targetIds,
            String channelId, int commentType) {
        super(context);
        apiCore = CommentApiFactory.createByType(commentType, getContext());
        userIds = targetIds;
        this.authProvider = authProvider;
        this.channelId = channelId;
        this.commentType = commentType;
    }

    @Override
    public final LoaderResult<LoadResult<UserThumbUpVo>> loadData()
            throws CommentException {
        // A null id array skips the API check as well, so even an unresolved API returns an empty
        // result here.
        if (userIds != null) {
            if (apiCore == null) {
                throw new DataNullException(
                        "CommentApiCore is NULL, appId error or commentType error!");
            }
            // An absent provider sends an empty user id rather than failing.
            String userId = authProvider != null ? authProvider.getUserId()
                    : "";
            UserThumbUpResult result = apiCore.getUserThumbUps(userIds, userId);
            // Data is returned only when the result is non-null and reports success; otherwise
            // control falls through to the empty result.
            if (result != null && result.isSuccess()) {
                UserThumbUpVo thumbUp = result.getData();

                return new LoaderResult<>(new LoadResult<>(
                        thumbUp));
            }
        }
        // Reached for a null id array, a null result, or an unsuccessful result.
        return new LoaderResult<>(new LoadResult<UserThumbUpVo>());
    }

    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        // The observer is keyed by the type name and channel.
        addObserver(new ThumbStateObserver(this, CommentTypeConfig
                .toName(commentType), channelId));
    }

    /**
     * @param observer
     *            监听点赞
     */
    @Override
    protected void registerObserver(LoaderObserver observer) {
        // The cast below throws ClassCastException if the observer does not implement
        // CommentListener.
        super.registerObserver(observer);
        CommentBroadcastReceiver.INSTANCE.register((CommentListener) observer);
    }

    /**
     * @param observer
     *            监听点赞
     */
    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        // Mirrors registerObserver, so the broadcast receiver stops holding this observer.
        CommentBroadcastReceiver.INSTANCE
                .unRegister((CommentListener) observer);
    }
}
