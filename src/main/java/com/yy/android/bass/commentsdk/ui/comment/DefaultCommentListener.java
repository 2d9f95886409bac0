/*
 * Default send callback used by CommentBarBinder. It puts the bound bar into its sending state
 * when a send starts and back to idle when the result arrives, then shows a toast for the outcome.
 */
package com.yy.android.bass.commentsdk.ui.comment;

import android.widget.Toast;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentReplyPair;
import com.yy.android.bass.commentsdk.exception.CommentException;
import com.yy.android.bass.commentsdk.ui.comment.loader.SendCommentListener;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;

final class DefaultCommentListener implements SendCommentListener {

    final CommentBarBinder binder;

    DefaultCommentListener(CommentBarBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onSendStart() {
        // Reads binder.commentBar with no null check, so a bar must be bound before any send
        // starts.
        binder.commentBar.showSending();
    }

    @Override
    public final void onSendResult(CommentResult result, CommentReplyPair ret) {
        binder.commentBar.showIdle();
        // On success, shows a long toast and resets the bar input through binder.show(). On
        // failure, a toast appears only when the exception is a CommentException; other failures
        // show none.
        if (result.isSuccess()) {
            Toast.makeText(binder.activity, R.string.publish_success,
                    Toast.LENGTH_LONG).show();
            binder.show();
        } else if (result.getException() instanceof CommentException) {
            Toast.makeText(binder.activity, R.string.publish_fail, Toast.LENGTH_LONG).show();
        }
    }
}
