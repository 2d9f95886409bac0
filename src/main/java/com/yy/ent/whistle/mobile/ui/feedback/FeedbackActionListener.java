/*
 * Routes action bar clicks for FeedbackFragment: position 0 calls goBack, and every other position
 * calls submitFeedback.
 */
package com.yy.ent.whistle.mobile.ui.feedback;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

/**
 * 意见反馈操作监听
 */
final class FeedbackActionListener implements ActionBarListener {
	final FeedbackFragment fragment;

	FeedbackActionListener(FeedbackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onActionClick(int position) {
		if (position == 0) {
			fragment.goBack();
		} else {
			fragment.submitFeedback();
		}
	}
}
