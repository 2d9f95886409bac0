/*
 * Clears reply mode in the comment bar when the delete key is pressed on empty input. It restores
 * the default hint and empties replyId, so the next send is a direct comment.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import android.view.KeyEvent;
import android.view.View;

import com.yy.android.bass.commentsdk.R;

/**
 * 处理评论键盘按键事件（输入框为空时按删除键，editText恢复显示默认文字）
 * 而不是回复谁
 * @see View.OnKeyListener
 * 
 */
final class CommentInputKeyListener implements View.OnKeyListener {
	
	final QuickCommentBar bar;
	
	CommentInputKeyListener(QuickCommentBar bar) {
		this.bar = bar;
	}
	
	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL && bar.inputText.getText().length() == 0) {
			bar.inputText.setHint(R.string.comment_hint_text);
			bar.replyId = "";
		}
		
		// Returning false lets the EditText still handle the key.
		return false;
	}
	
}
