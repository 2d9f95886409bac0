/*
 * Runs after each edit of the comment input: it enables the send button only for non-empty text
 * and shows a toast once the length reaches the bar's maxLength.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.yy.android.bass.commentsdk.R;

/**
 * 检查评论文字的长度是否超出最大限制，提交提示控件是否可点击
 * @see TextWatcher
 * 
 */
final class CommentTextWatcher implements TextWatcher {

	final QuickCommentBar bar;
	
	CommentTextWatcher(QuickCommentBar bar) {
		this.bar = bar;
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		int len = s.length();
		
		// 字符有的时候才让点，否则禁用，
		bar.sendButton.setEnabled(len > 0);

		// 达到最大字数时提示
		if (s != null && s.length() >= bar.maxLength) {
			Toast.makeText(bar.getContext(), R.string.comment_text_overflow, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}

}
