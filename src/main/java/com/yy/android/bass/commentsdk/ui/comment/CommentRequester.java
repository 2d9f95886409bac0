/*
 * Issues comment operations through a wrapped LoaderManager, each with its own fixed loader id and
 * controller: 1000 paging, 1001 send, 1002 delete, 1003 like or unlike, and 1004 like-state query.
 * CommentRequesterBuilder sets the controllers, and a method whose controller was not set only
 * logs a message. Each call packs its inputs into a Bundle and restarts its loader by id. The
 * Bundle keys written here must match the keys each controller reads back when its loader is
 * created.
 */
package com.yy.android.bass.commentsdk.ui.comment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import com.yy.android.bass.commentsdk.loader.LoaderWrapper;
import com.yy.android.bass.commentsdk.ui.comment.loader.CommentsPageController;
import com.yy.android.bass.commentsdk.ui.comment.loader.DeleteCommentController;
import com.yy.android.bass.commentsdk.ui.comment.loader.SendCommentController;
import com.yy.android.bass.commentsdk.ui.comment.loader.ThumbController;
import com.yy.android.bass.commentsdk.ui.comment.loader.ThumbPersonalController;
import com.yy.android.bass.util.log.Logger2;

import java.util.Set;

public final class CommentRequester {
    private final String noInitMessage = "has no init function!"; // 没被初始化时
    /**
     * Wraps the LoaderManager given to the constructor; every request goes through it.
     */
    private LoaderWrapper commentService; // loaderManagerService

    CommentsPageController pageController;// 评论分页

    SendCommentController sendController;// 发送评论/回复

    DeleteCommentController deleteController;// 删除评论

    ThumbController thumbController;// 点赞 真正点

    ThumbPersonalController thumbPersonalController;// 获取本人是否点过攒

    CommentRequester(LoaderManager loaderManager) {
        commentService = LoaderWrapper.wrap(loaderManager);
    }
    
    public final void loadFirstPage() {
        loadPage(1);// 首页
    }

    /**
     * 参数列表长度为 1. 其中： - pageIndex： 要获取第几页数据
     * 
     * @param pageIndex 页号
     */
    public final void loadPage(int pageIndex) {
        if (pageController != null) {
            Bundle args = new Bundle(1);
            args.putInt("pageIndex", pageIndex);
            // CommentsPageController reads "pageIndex" back and turns 0 or a negative value into
            // page 1.
            commentService.restartLoader(1000, args, pageController);
        } else {
            Logger2.i(this, noInitMessage);
        }

    }

    /**
     * 初始化分页 Loader
     */
    public final void reloadPage() {
        // Passes no Bundle and no page number. If the wrapper supplies no Bundle,
        // CommentsPageController keeps the page it last used. When no page controller is set this
        // returns silently, unlike the other methods, which log.
        if(commentService != null && pageController != null ) {
            commentService.initLoader( pageController);
        }
    }

    /**
     * 删除评论
     * @param commentId 评论Id
     */
    public final void deleteComment(String commentId) {
        if (deleteController != null) {
            Bundle args = new Bundle(1);
            args.putString("commentId", commentId);
            // DeleteCommentController reads the id back under the same "commentId" key.
            commentService.restartLoader(1002, args, deleteController);
        } else {
            Logger2.i(this, noInitMessage);
        }

    }

    /**
     * 新评论/评论回复
     * @param content 要发送的内容
     * @param replyToID 回复的评论 ID
     */
    public final void sendComment(String content, String replyToID) {
        if (sendController != null) {
            Bundle args = new Bundle(2);
            args.putString("content", content);
            args.putString("replyId", replyToID);
            // SendCommentController reads both keys back. A null replyToID is stored as it is.
            commentService.restartLoader(1001, args, sendController);
        } else {
            Logger2.i(this, noInitMessage);
        }
    }

    /**
     * 点赞，取消赞
     * @param commentId 评论Id
     * @param isUpAction 是否是赞 / 取消赞
     */
    public final void thumbComment(String commentId, boolean isUpAction) {
        if (thumbController != null) {
            Bundle args = new Bundle(2);
            args.putString("commentId", commentId);
            args.putBoolean("isUpAction", isUpAction);
            commentService.restartLoader(1003, args, thumbController);
        } else {
            Logger2.i(this, noInitMessage);
        }
    }

    /**
     * 查询当前用户是否点过赞
     * @param commentIds 需要查询的评论ID
     */
    public final void queryThumbStates(Set<String> commentIds) {
        if (thumbPersonalController != null) {
            // A null or empty set sends no request and, unlike a missing controller, logs nothing.
            if ( commentIds != null && commentIds.size() > 0) {
                String[] ids = new String[commentIds.size()];
                // toArray fills the pre-sized array because it is large enough, so ids holds
                // exactly the set's elements in the set's iteration order.
                ids = commentIds.toArray(ids);
                Bundle args = new Bundle(1);
                args.putStringArray("commentIds", ids);
                commentService.restartLoader(1004, args, thumbPersonalController);
            }
        } else {
            Logger2.i(this, noInitMessage);
        }
    }

}
