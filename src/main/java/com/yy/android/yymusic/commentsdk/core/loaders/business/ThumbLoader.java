/*
 * Sends a thumb-up or cancel request for one comment and returns the ThumbUpVo from the response.
 * If the provider's content is null, no request is made and the result holds a null value. A
 * duplicate response to a thumb-up raises ThumbDupliException, while a duplicate cancel is passed
 * through normally.
 */
package com.yy.android.yymusic.commentsdk.core.loaders.business;

import android.content.Context;

import com.yy.android.bass.commentsdk.api.result.base.ThumbUpResult;
import com.yy.android.bass.commentsdk.api.vo.base.ThumbUpVo;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiCore;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiFactory;
import com.yy.android.yymusic.commentsdk.core.loaders.LoaderResult;
import com.yy.android.yymusic.commentsdk.core.loaders.SafetyAsyncDataLoader;
import com.yy.android.yymusic.commentsdk.exception.CommentException;
import com.yy.android.yymusic.commentsdk.exception.DataNullException;
import com.yy.android.yymusic.commentsdk.exception.ThumbDupliException;
import com.yy.android.yymusic.commentsdk.ui.widget.CommentContentProvider;
import com.yy.ent.whistle.mobile.loader.LoaderData;

/**
 * 点赞
 * 
 */
public class ThumbLoader extends SafetyAsyncDataLoader<ThumbUpVo> {

    private CommentApiCore api;

    private CommentContentProvider contentProvider;

    private String commentId;

    private String userId;

    /** true：点赞；false: 取消点赞 */
    private boolean thumbUp;

    public ThumbLoader(Context context, String commentId, String userId,
            boolean thumbUp, CommentContentProvider contentProvider,
            int commentType) {
        super(context);

        api = CommentApiFactory.create(commentType, getContext());
        this.commentId = commentId;
        this.userId = userId;
        this.contentProvider = contentProvider;
        this.thumbUp = thumbUp;
    }

    @Override
    public final LoaderData<LoaderResult<ThumbUpVo>> loadData() throws CommentException {

        ThumbUpResult thumbUpResult = null;
        ThumbUpVo thumbUpData = null;
        // The content is read at load time, and null content skips both the request and the client
        // check.
        String content = contentProvider.getContent();

        if (content != null) {
            if (api != null) {
                thumbUpResult = api.thumbUp(commentId, thumbUp, content, userId);
            } else {
                throw new DataNullException(
                        "CommentApiCore is NULL, appId error or commentType error!");
            }
        }

        if (thumbUpResult != null) {
            // Only a thumb-up treats a duplicate as an error. For a cancel, the duplicate flag is
            // ignored and the data is returned.
            if (thumbUp && thumbUpResult.isDuplicateRequest()) {
                throw new ThumbDupliException();
            }
            thumbUpData = thumbUpResult.getData();
        }

        // thumbUpData stays null when no request was made or the API returned no result.
        return new LoaderData<LoaderResult<ThumbUpVo>>(new LoaderResult<ThumbUpVo>(
                thumbUpData));
    }

}
