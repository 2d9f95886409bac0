/*
 * Fetches thumb-up information for an array of comment ids on behalf of the current user. The user
 * id for the request comes from UserIdProvider at load time, while the userId field is only handed
 * to the ThumbObserver. A null id array, a null response or an unsuccessful response all produce
 * an empty LoaderResult. Observers are registered with EventBus as well as with the base loader,
 * and they are unregistered the same way.
 */
package com.yy.android.yymusic.commentsdk.core.loaders.business;

import android.content.Context;

import com.yy.android.bass.commentsdk.api.result.base.UserThumbUpResult;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiCore;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiFactory;
import com.yy.android.yymusic.commentsdk.core.loaders.LoaderResult;
import com.yy.android.yymusic.commentsdk.core.loaders.SafetyAsyncDataLoader;
import com.yy.android.yymusic.commentsdk.core.observers.ThumbObserver;
import com.yy.android.yymusic.commentsdk.exception.CommentException;
import com.yy.android.yymusic.commentsdk.exception.DataNullException;
import com.yy.android.yymusic.commentsdk.ui.widget.CommentConfig;
import com.yy.android.yymusic.commentsdk.ui.widget.UserIdProvider;
import com.yy.android.bass.core.CoreClient;
import com.yy.android.bass.core.EventBus;
import com.yy.ent.whistle.mobile.loader.LoaderData;
import com.yy.android.bass.loader.LoaderObserver;

/**
 * 请求点赞用户信息列表。
 */
public class ThumbPersonalDataLoader extends SafetyAsyncDataLoader<UserThumbUpVo>{
    
    private CommentApiCore api;
    
    /** 评论id数组 */
    private String[] commentIds;
    
    private UserIdProvider userIdProvider;

    private String userId;
    
    private int commentType;
    
    public ThumbPersonalDataLoader(Context context,
            UserIdProvider userIdProvider, String[] commentIds, String userId, int commentType) {
        super(context);
        api = CommentApiFactory.create(commentType, getContext());
        this.commentIds = commentIds;
        this.userIdProvider = userIdProvider;
        this.userId = userId;
        this.commentType = commentType;
    }

    @Override
    public final LoaderData<LoaderResult<UserThumbUpVo>> loadData() throws CommentException {
        // With no comment ids there is nothing to ask for, so the client check is skipped and an
        // empty result is returned.
        if (commentIds != null) {
            if (api == null) {
                throw new DataNullException(
                        "CommentApiCore is NULL, appId error or commentType error!");
            } else {
                final String user_Id;
                // The provider is consulted on each load, so a change of user between loads is
                // picked up. Without a provider, an empty id is sent.
                if (userIdProvider != null) {
                    user_Id = userIdProvider.getUserId();
                } else {
                    user_Id = "";
                }
                // 根据当前用户id获取点赞信息
                final UserThumbUpResult userThumbUpResult = api.getUserThumbUp(commentIds, user_Id);
                if (userThumbUpResult != null) {
                    // Only a successful response contributes data. Otherwise control falls through
                    // to the empty result.
                    if (userThumbUpResult.isSuccess()) {
                        return new LoaderData<LoaderResult<UserThumbUpVo>>(new LoaderResult<UserThumbUpVo>(userThumbUpResult.getData()));
                    }
                }
            }
        }
        return new LoaderData<LoaderResult<UserThumbUpVo>>(new LoaderResult<UserThumbUpVo>());
    }
    
    @Override
    protected void onCreateObserver() {
        super.onCreateObserver();
        // The observer is built from the config for this commentType and the constructor's userId,
        // not the provider's id.
        addObserver(new ThumbObserver(this,
                CommentConfig.getConfig(commentType), userId));
    }

    @Override
    protected void registerObserver(LoaderObserver observer) {
        super.registerObserver(observer);
        // The observer is cast to CoreClient for EventBus, so every observer registered here must
        // implement it. unregisterObserver performs the matching cast.
        EventBus.register((CoreClient) observer);
    }

    @Override
    protected void unregisterObserver(LoaderObserver observer) {
        super.unregisterObserver(observer);
        EventBus.unregister((CoreClient) observer);
    }

}
