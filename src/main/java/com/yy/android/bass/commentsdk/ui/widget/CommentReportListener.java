/*
 * Passes the bar's submitted text and target comment id to CommentView.sendReply; an empty id
 * means a direct comment.
 */
package com.yy.android.bass.commentsdk.ui.widget;

/**
 * 评论条提交回调
 * @see CommentSubmitListener
 * 
 */
final class CommentReportListener implements CommentSubmitListener {
	
	final CommentView commentView;
	
	CommentReportListener(CommentView commentView) {
		this.commentView = commentView;
	}

	@Override
	public final void onSubmit(String text, String commentUid) {
		commentView.sendReply(text, commentUid);
	}
	
}
