/*
 * Receives deletion progress: onDeleteStart when the request is built, then onDeleteResult with
 * the outcome and the comment id.
 */
package com.yy.android.bass.commentsdk.ui.comment.loader;

import com.yy.android.bass.commentsdk.ui.widget.CommentResult;

/**
 * 删除评论 时的回调
 *
 */
public interface DeleteCommentListener {
    void onDeleteStart();

    void onDeleteResult(CommentResult result, String commentId);
}
