/*
 * Turns the comment bar's submit callback into a send request on the binder's requester, carrying
 * the typed content and the reply id unchanged.
 */
package com.yy.android.bass.commentsdk.ui.comment;

import com.yy.android.bass.commentsdk.ui.widget.CommentSubmitListener;

final class CommentBarSubmitAdapter implements CommentSubmitListener {
    final CommentBarBinder binder;

    CommentBarSubmitAdapter(CommentBarBinder binder) {
        this.binder = binder;
    }
    
    @Override
    public final void onSubmit(String commentContent, String replyId) {
        binder.requester.sendComment(commentContent, replyId);
    }
}
