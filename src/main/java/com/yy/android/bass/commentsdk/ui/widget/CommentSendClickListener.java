/*
 * Sends the bar's current text and replyId to the bar's callback on click; with no callback set
 * the click is ignored.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import android.view.View;

/**
 * 评论输入文本界面发送评论click确认
 * @see View.OnClickListener
 * 
 */
final class CommentSendClickListener implements View.OnClickListener {

	final QuickCommentBar bar;
	
	CommentSendClickListener(QuickCommentBar bar) {
		this.bar = bar;
	}
	
	@Override
	public final void onClick(View v) {
		if (bar.callback != null) {
			bar.callback.onSubmit(bar.inputText.getText().toString(), bar.replyId);
		}
	}
	
}
