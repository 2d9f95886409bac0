/*
 * Pairs a comment with a reply comment for display.
 */
package com.yy.android.bass.commentsdk.core.uiresponse;

public final class CommentReplyPair {

    /**
     * Only the comment is set by the constructor, and nothing here changes these fields, so
     * replyComment stays null and enabled stays true.
     */
    private boolean enabled = true;
    private CommentViewVo comment;
    private CommentViewVo replyComment;

    public CommentReplyPair(CommentViewVo comment) {
        this.comment = comment;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final CommentViewVo getComment() {
        return this.comment;
    }

    public final CommentViewVo getReplyComment() {
        return this.replyComment;
    }
}
