/*
 * Receives send progress: onSendStart when the request is built, then onSendResult with the
 * outcome and a pair that is null unless the send succeeded.
 */
package com.yy.android.bass.commentsdk.ui.comment.loader;

import com.yy.android.bass.commentsdk.core.uiresponse.CommentReplyPair;
import com.yy.android.bass.commentsdk.ui.widget.CommentResult;

/**
 * 发送评论 时的回调
 *
 */
public interface SendCommentListener {
    void onSendStart();

    void onSendResult(CommentResult result, CommentReplyPair ret);
}
