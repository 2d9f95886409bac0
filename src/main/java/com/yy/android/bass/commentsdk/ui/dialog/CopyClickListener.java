/*
 * Handles the menu's copy item: forwards to the fragment's callback when one is set, then
 * dismisses the menu either way.
 */
package com.yy.android.bass.commentsdk.ui.dialog;

import android.view.View;

final class CopyClickListener implements View.OnClickListener {

	final DialogFragmentCommentMenu fragment;
	CopyClickListener(DialogFragmentCommentMenu commentMenuDialogFragment) {
		this.fragment = commentMenuDialogFragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.callback != null) {
			fragment.callback.onCopy();
		}
		fragment.dismiss();
	}
}
