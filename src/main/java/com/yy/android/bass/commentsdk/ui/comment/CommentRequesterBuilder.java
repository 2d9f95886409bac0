/*
 * Builds a CommentRequester by setting its package-private controller fields one at a time. The
 * requester exists from create onward, and build returns that same instance. Each with... method
 * replaces any controller set earlier and returns the builder for chaining. A controller left
 * unset, or set to null, makes the matching requester call only log. Because build hands out the
 * instance itself, a with... call made after build still changes the requester already returned.
 */
package com.yy.android.bass.commentsdk.ui.comment;

import android.support.v4.app.LoaderManager;

import com.yy.android.bass.commentsdk.ui.comment.loader.CommentsPageController;
import com.yy.android.bass.commentsdk.ui.comment.loader.DeleteCommentController;
import com.yy.android.bass.commentsdk.ui.comment.loader.SendCommentController;
import com.yy.android.bass.commentsdk.ui.comment.loader.ThumbController;
import com.yy.android.bass.commentsdk.ui.comment.loader.ThumbPersonalController;

public final class CommentRequesterBuilder {
    private CommentRequester requester;
    private CommentRequesterBuilder(LoaderManager loaderManager) {
        requester = new CommentRequester(loaderManager);
    }

    public static CommentRequesterBuilder create(LoaderManager loaderManager) {
        return new CommentRequesterBuilder(loaderManager);
    }

    public final CommentRequester build() {
        return requester;
    }

    public final CommentRequesterBuilder withPageController(CommentsPageController controller) {
        requester.pageController = controller;
        return this;
    }

    public final CommentRequesterBuilder withDeleteController(DeleteCommentController controller) {
        requester.deleteController = controller;
        return this;
    }

    public final CommentRequesterBuilder withSendController(SendCommentController controller) {
        requester.sendController = controller;
        return this;
    }

    public final CommentRequesterBuilder withThumbController(ThumbController controller) {
        requester.thumbController = controller;
        return this;
    }

    public final CommentRequesterBuilder withThumbPersonalController(ThumbPersonalController thumbPersonalController) {
        requester.thumbPersonalController = thumbPersonalController;
        return this;
    }
}
