/*
 * Reloads the comment view's data whenever the attached view is clicked.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import android.view.View;

/**
 * 点击评论View区域重新加载
 * @see View.OnClickListener
 * 
 */
final class CommentViewClickListener implements View.OnClickListener {

	final CommentView commentView;

	CommentViewClickListener(CommentView commentView) {
		this.commentView = commentView;
	}

	@Override
	public final void onClick(View v) {
		commentView.reload();
	}

}
