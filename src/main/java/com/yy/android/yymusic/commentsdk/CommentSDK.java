/*
 * A single enum instance that remembers the application context and points UriProvider at one of
 * three host sets from string resources: release (init and initProductUri), test, or dev. Each
 * init also sets the shared CommentConfig display formats, and whichever init runs last decides
 * every URL. syncGetCommentCount needs an init first, because the API client is built from the
 * stored context.
 */
package com.yy.android.yymusic.commentsdk;

import android.content.Context;

import com.yy.android.yymusic.commentsdk.core.UriProvider;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiCore;
import com.yy.android.yymusic.commentsdk.core.api.CommentApiFactory;
import com.yy.android.yymusic.commentsdk.exception.CommentException;
import com.yy.android.yymusic.commentsdk.ui.widget.CommentConfig;

/**
 * 提供初始化接口
 */
public enum CommentSDK {

    INSTANCE;

    /**
     * Null until one of the init methods runs.
     */
    private Context mContext;

    /**
     * 共用方法
     * @param context 上下问
     * @param recommendLable 精选的Label
     */
    public void init(Context context, String commentIconUserFormat, String commentTipUserFormat,
            String commentWildShowFormat, String recommendLable) {
        // The application context is kept rather than the caller's, so holding it in this
        // long-lived singleton does not pin an activity.
        this.mContext = context.getApplicationContext();
        UriProvider.INSTANCE.init(context.getApplicationContext().getString(
                R.string.release_comment_host), context.getApplicationContext().getString(
                R.string.release_recommend_host), context.getString(R.string.release_thumb_host));

        // Unlike the other three init methods, this one writes the format fields directly and
        // never calls CommentConfig.init, so no url is supplied.
        CommentConfig.commentIconUserFormat = commentIconUserFormat;
        CommentConfig.commentTipUserFormat = commentTipUserFormat;
        CommentConfig.commentWildShowFormat = commentWildShowFormat;
        CommentConfig.recommendLabel = recommendLable;
    }

    /**
     * 内测
     */
    public void initTestUri(Context context, String url, String commentIconUserFormat,
            String commentTipUserFormat, String commentWildShowFormat, String recommendLable) {
        this.mContext = context.getApplicationContext();
        UriProvider.INSTANCE.init(context.getString(R.string.test_comment_host),
                context.getString(R.string.test_recommend_host),
                context.getString(R.string.test_thumb_host));
        CommentConfig.init(url, commentIconUserFormat, commentTipUserFormat, commentWildShowFormat,
                recommendLable);
    }

    /**
     * 测试
     */
    public void initDevUri(Context context, String url, String commentIconUserFormat,
            String commentTipUserFormat, String commentWildShowFormat, String recommendFormat) {
        this.mContext = context.getApplicationContext();
        UriProvider.INSTANCE.init(context.getString(R.string.dev_comment_host),
                context.getString(R.string.dev_recommend_host),
                context.getString(R.string.dev_thumb_host));
        CommentConfig.init(url, commentIconUserFormat, commentTipUserFormat, commentWildShowFormat,
                recommendFormat);
    }

    /**
     * 正式
     */
    public void initProductUri(Context context, String url, String commentIconUserFormat,
            String commentTipUserFormat, String commentWildShowFormat, String recommendFormat) {
        this.mContext = context.getApplicationContext();
        UriProvider.INSTANCE.init(context.getString(R.string.release_comment_host),
                context.getString(R.string.release_recommend_host),
                context.getString(R.string.release_thumb_host));
        CommentConfig.init(url, commentIconUserFormat, commentTipUserFormat, commentWildShowFormat,
                recommendFormat);
    }

    /**
     * 同步读取评论条总数
     */
    public int syncGetCommentCount(String musicId, String source) throws CommentException {
        // The music id selects the client through the factory, and the source string is what gets
        // passed on as getCommentCount's argument.
        CommentApiCore client = CommentApiFactory.create(musicId, mContext);
        // The caller waits for the count, and any CommentException from the client propagates
        // unchanged.
        int result = client.getCommentCount(source);
        return result;
    }
}
