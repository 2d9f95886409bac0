/*
 * Connects a QuickCommentBar to a CommentRequester that has only a send controller. The
 * constructor builds the requester, and bindCommentBar installs a submit adapter on the bar. Each
 * submit then goes through the requester to SendCommentController. When no listener is passed,
 * DefaultCommentListener reads this binder's activity and commentBar fields, so a non-null bar
 * must be bound before a send starts.
 */
package com.yy.android.bass.commentsdk.ui.comment;

import android.app.Activity;
import android.support.v4.app.LoaderManager;

import com.yy.android.bass.commentsdk.ui.comment.loader.SendCommentController;
import com.yy.android.bass.commentsdk.ui.comment.loader.SendCommentListener;
import com.yy.android.bass.commentsdk.ui.widget.CommentIdProvider;
import com.yy.android.bass.commentsdk.ui.widget.CommentTypeConfig;
import com.yy.android.bass.commentsdk.ui.widget.QuickCommentBar;

public final class CommentBarBinder {
    CommentRequester requester;
    QuickCommentBar commentBar;
    Activity activity;

    public CommentBarBinder(Activity activity,
            LoaderManager loaderManager,
            String topicId,
            String bizType, 
            CommentIdProvider callback,
            SendCommentListener listener) {
        this.activity = activity;
        // A null listener falls back to DefaultCommentListener, which drives the bar and shows
        // toasts. bizType is turned into its numeric code by CommentTypeConfig.toCode before it
        // reaches the controller.
        SendCommentListener sendListener = listener != null ? listener : new DefaultCommentListener(this);
        requester = CommentRequesterBuilder.create(loaderManager)
            .withSendController(new SendCommentController(activity, topicId, CommentTypeConfig.toCode(bizType), callback, sendListener))
            .build();
    }

    public final void show() {
        if (commentBar != null && activity != null) {
            // Does nothing until a bar is bound. DefaultCommentListener calls this after a
            // successful send to reset the input.
            commentBar.resetInput(activity);
        }
    }

    public final void bindCommentBar(QuickCommentBar cb) {
        commentBar = cb;
        if (commentBar != null ) {
            commentBar.setCommentCallback(new CommentBarSubmitAdapter(this));
        }
    }
}
