/*
 * Handles the item shown to non-owners as report: calls onReport when a callback is set and
 * dismisses the menu in every case.
 */
package com.yy.android.bass.commentsdk.ui.dialog;

import android.view.View;

final class ReportClickListener implements View.OnClickListener {
	
	final DialogFragmentCommentMenu fragment;
	ReportClickListener(DialogFragmentCommentMenu commentMenuDialogFragment) {
		this.fragment = commentMenuDialogFragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.callback != null ) {
			fragment.callback.onReport();
		}
		fragment.dismiss();
	}
}
