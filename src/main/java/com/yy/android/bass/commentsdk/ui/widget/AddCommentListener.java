/*
 * Relays send-comment progress to CommentView: onSendStart shows the send loading state, and
 * onSendResult hides it. On success it resets the bar, shows a toast and inserts the new comment.
 * The host callback, when set, is told about every result, failed ones included.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import com.yy.android.bass.commentsdk.R;
import com.yy.android.bass.commentsdk.core.uiresponse.CommentReplyPair;
import com.yy.android.bass.commentsdk.ui.comment.loader.SendCommentListener;
import com.yy.android.bass.util.ToastUtil;

/**
 * 发送评论后进行Success/Failed的逻辑
 * @see SendCommentListener
 * 
 */
final class AddCommentListener implements SendCommentListener {

	final CommentView commentView;

	AddCommentListener(CommentView commentView) {
		this.commentView = commentView;
	}
	
	@Override
	public final void onSendStart() {
		commentView.showLoading(LoadingType.LOADING_SEND);
	}

	@Override
	public final void onSendResult(CommentResult result, CommentReplyPair pair) {
		commentView.hideProgress();

		// 评论成功，重置评论条并加入列表
		if (result.isSuccess()) {
			commentView.resetCommentBar();

			ToastUtil.show(commentView.activity, R.string.publish_success);

			commentView.addComment(pair.getComment(), pair.getReplyComment());
		}

		if (commentView.callback != null) {
			// The host gets the reply comment's reply id, or null when the pair or its reply
			// comment is absent.
			String resultCid = pair != null && pair.getReplyComment() != null ? pair.getReplyComment().getReplyId() : null;
			commentView.callback.onAddCommentCallback(result, resultCid);
		}

	}

}
