/*
 * Handles the menu's reply item: calls onReply on the fragment's callback when present, then
 * dismisses the menu regardless.
 */
package com.yy.android.bass.commentsdk.ui.dialog;

import android.view.View;

final class ReplyClickListener implements View.OnClickListener {

	final DialogFragmentCommentMenu fragment;

	ReplyClickListener(DialogFragmentCommentMenu replyDialogFragment) {
		this.fragment = replyDialogFragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.callback != null) {
			fragment.callback.onReply();
		}
		fragment.dismiss();
	}
}
