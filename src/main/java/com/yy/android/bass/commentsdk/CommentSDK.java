/*
 * Holds the SDK's one shared setup and points it at a set of server hosts. Each init variant
 * stores the application context, reads three host strings (comment, recommend, thumb) from string
 * resources and passes them to UriProvider. It then records the comment action types in
 * CommentTypeConfig and initialises BroadcastSender. Only init also initialises
 * CommentBroadcastReceiver. syncGetCommentCount depends on the context saved by whichever init
 * method ran last.
 */
package com.yy.android.bass.commentsdk;

import android.content.Context;

import com.yy.android.bass.commentsdk.core.UriProvider;
import com.yy.android.bass.commentsdk.core.api.CommentApiFactory;
import com.yy.android.bass.commentsdk.core.api.broadcast.BroadcastSender;
import com.yy.android.bass.commentsdk.core.api.broadcast.CommentBroadcastReceiver;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.ui.widget.CommentTypeConfig;

/**
 * 评论SDK的初始化类
 * <p>
 * 使用单例模式
 * </p>
 *
 */
public enum CommentSDK {

    /**
     * The single enum constant is the singleton, so every caller shares mContext, and each later
     * init call replaces the hosts and types set by the previous one.
     */
    INSTANCE;

    /**
     * Application context from the most recent init call; it is null until one of the init methods
     * has run.
     */
    private Context mContext;

    /**
     * 初始化评论SDK
     */
    public final void init(Context context, String likeType, String deleteType, String replyType, String copyType) {
        // Keeps the application context; syncGetCommentCount uses it later.
        mContext = context.getApplicationContext();
        // Uses the same release host resources as initProductUri; unlike that method, it also
        // registers the broadcast receiver below.
        UriProvider.INSTANCE.init(context.getApplicationContext().getString(R.string.release_comment_host),
                context.getApplicationContext().getString(R.string.release_recommend_host),
                context.getString(R.string.release_thumb_host));

        // The four fields are assigned directly and no other type is passed, whereas the init*Uri
        // methods hand five values to setTypes.
        CommentTypeConfig.likeType = likeType;
        CommentTypeConfig.deleteType = deleteType;
        CommentTypeConfig.replyType = replyType;
        CommentTypeConfig.copyType = copyType;

        // init CommentBroadcastReceiver
        BroadcastSender.INSTANCE.init(context);
        // This is the only init path that initialises CommentBroadcastReceiver; the dev, product
        // and test variants initialise only the sender.
        CommentBroadcastReceiver.INSTANCE.init(context);
    }


    /**
     * Same steps as initProductUri but with the dev host resources; it does not initialise
     * CommentBroadcastReceiver.
     */
    public final void initDevUri(Context context,String likeType, String deleteType, String replyType, String copyType,String otherType) {
        mContext = context.getApplicationContext();
        // the API broadcasts every sent, deleted and thumbed comment through the sender
        BroadcastSender.INSTANCE.init(context);
        UriProvider.INSTANCE.init(context.getString(R.string.dev_comment_host),
                context.getString(R.string.dev_recommend_host),
                context.getString(R.string.dev_thumb_host));

        CommentTypeConfig.setTypes(likeType,deleteType,replyType,copyType,otherType);
    }


    public final void initProductUri(Context context,String likeType, String deleteType, String replyType, String copyType,String otherType) {
        mContext = context.getApplicationContext();
        // the API broadcasts every sent, deleted and thumbed comment through the sender
        BroadcastSender.INSTANCE.init(context);
        UriProvider.INSTANCE.init(context.getString(R.string.release_comment_host),
                context.getString(R.string.release_recommend_host),
                context.getString(R.string.release_thumb_host));

        CommentTypeConfig.setTypes(likeType,deleteType,replyType,copyType,otherType);
    }

    /**
     * Test-host counterpart of initDevUri and initProductUri.
     */
    public final void initTestUri(Context context,String likeType, String deleteType, String replyType, String copyType,String otherType) {
        mContext = context.getApplicationContext();
        // the API broadcasts every sent, deleted and thumbed comment through the sender
        BroadcastSender.INSTANCE.init(context);
        UriProvider.INSTANCE.init(context.getString(R.string.test_comment_host),
                                        context.getString(R.string.test_recommend_host),
                                        context.getString(R.string.test_thumb_host));

        CommentTypeConfig.setTypes(likeType,deleteType,replyType,copyType,otherType);
    }




    /**
     * Creates a fresh API object by name on every call and runs getCommentCount on the caller's
     * thread; any CommentException from the API reaches the caller unchanged.
     */
    public final int syncGetCommentCount(String apiType, String targetId) throws CommentException {
        return CommentApiFactory.createByName(apiType, mContext).getCommentCount(targetId);
    }

}
