/*
 * Keeps a ReqCommentsLoader's comment list in step with add, delete and update events for one app
 * and one topic. Each callback first compares the event's ids with the appId and topicId given to
 * the constructor. On a match, add and delete edit the loader held in the inherited mLoader field
 * in place, while update calls the inherited notifyContentChange. The constructor's loader must be
 * a ReqCommentsLoader, because the add and delete paths cast it.
 */
package com.yy.android.yymusic.commentsdk.core.observers;

import com.yy.android.yymusic.commentsdk.core.model.Comment;
import com.yy.android.yymusic.commentsdk.core.api.clients.AddCommentClient;
import com.yy.android.yymusic.commentsdk.core.api.clients.DelCommentClient;
import com.yy.android.yymusic.commentsdk.core.api.clients.UpdateCommentClient;
import com.yy.android.yymusic.commentsdk.core.loaders.business.ReqCommentsLoader;
import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;

public class CommentsObserver extends LoaderObserver implements AddCommentClient,DelCommentClient,UpdateCommentClient {
    //观察者观察的资源标识
    private String topicId;
    /**
     * With a null appId, every add and delete event is ignored. With a null topicId, deletes, root
     * adds and updates are all ignored, because each check tests for null before calling equals.
     */
    private String appId;

    public CommentsObserver(BaseAsyncLoader mLoader,String app,String topic) {
        super(mLoader);
        appId = app;
        topicId = topic;
    }

    @Override
    public void onAddComment(String appId, Comment comment,String topicId,boolean isRoot) {
        //观察者观察的appid与发生改变的内容appid一致
        if (this.appId != null && this.appId.equals(appId)){
            ReqCommentsLoader mLoader = (ReqCommentsLoader)this.mLoader;
            if (mLoader != null){
                // A root comment is added only when its topicId matches this observer's topic;
                // any other is passed to updateComment.
                if (isRoot){
                    if (this.topicId != null && this.topicId.equals(topicId)) {
                        mLoader.addComment(comment);
                    }
                }else {
                    // For a non-root comment only the app id was compared, so a reply from any
                    // topic of the same app reaches updateComment.
                    mLoader.updateComment(comment);
                }

            }
        }
    }

    @Override
    public void onDeleteComplete(String appId, String topicId, String commentId) {
        //观察者观察的appid,topicId与发生改变的内容appid,topicId一致
        if (this.appId != null && this.appId.equals(appId) && this.topicId!= null && this.topicId.equals(topicId)) {
            ReqCommentsLoader mLoader = (ReqCommentsLoader) this.mLoader;
            if (mLoader != null){
                mLoader.removeComment(commentId);
            }
        }
    }

    /**
     * Unlike the other callbacks, appId is not compared here, so an update carrying the same
     * topicId from any app calls notifyContentChange.
     */
    @Override
    public void onUpdateComment(String appId, String topicId, String commentId) {

        //观察者观察的topic与发生改变的内容topic一致即可通知更新
        if (this.topicId != null && this.topicId.equals(topicId)){
            notifyContentChange();
        }
    }
}
