/*
 * Receives the outcome of a like or unlike with the comment id, the direction and a count that is
 * 0 unless the call succeeded.
 */
package com.yy.android.bass.commentsdk.ui.comment.loader;

import com.yy.android.bass.commentsdk.ui.widget.CommentResult;

// 真正点赞 回调
public interface ThumbListener {
    void onThumbResult(CommentResult result, String commentId, boolean isUpAction, long up);
}
