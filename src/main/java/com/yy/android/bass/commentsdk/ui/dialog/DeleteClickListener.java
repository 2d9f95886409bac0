/*
 * Handles the menu's delete item, attached only when the menu is built for the owner: calls
 * onDelete if a callback is set, then always dismisses.
 */
package com.yy.android.bass.commentsdk.ui.dialog;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

	final DialogFragmentCommentMenu fragment;
	DeleteClickListener(DialogFragmentCommentMenu commentMenuDialogFragment) {
		this.fragment = commentMenuDialogFragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.callback != null) {
			fragment.callback.onDelete();
		}
		fragment.dismiss();
	}
}
