/*
 * A Runnable that hides the soft keyboard for the bar's input; resetInput posts it with a 200 ms
 * delay after clearing focus.
 */
package com.yy.android.bass.commentsdk.ui.widget;

import android.app.Activity;

/**
 * 重置评论条数据后将键盘隐藏
 * @see Runnable
 * 
 */
final class HideKeyboardTask implements Runnable {

	final QuickCommentBar bar;
	final Activity activity;
	
	HideKeyboardTask(QuickCommentBar bar, Activity activity) {
		this.bar = bar;
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		bar.hideKeyboard(activity);
	}

}
