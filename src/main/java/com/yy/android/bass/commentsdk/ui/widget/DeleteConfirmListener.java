/*
 * Confirming the delete dialog deletes the comment whose id was captured at construction; that id
 * is kept in the field named text.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import com.yy.android.bass.commentsdk.ui.dialog.OkCancelListener;

/**
 * 删除评论弹窗确认回调
 * @see OkCancelListener
 * 
 */
final class DeleteConfirmListener implements OkCancelListener {

	final CommentView commentView;
	final String text;
	
	DeleteConfirmListener(CommentView commentView, String uid) {
		this.commentView = commentView;
		this.text = uid;
	}
	
	@Override
	public final void onConfirm() {
		commentView.deleteComment(text);
	}
	
}
