/*
 * Shows comment dialogs through a single enum instance that remembers the fragment it showed last.
 * Each show method first dismisses that fragment unless it is hidden, then creates, remembers and
 * shows the new one under a fixed tag.
 */
package com.yy.android.bass.commentsdk.ui.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public enum DialogManager {
	
	INSTANCE;
	
	private DialogFragment dialogFragment;
	
	public final void showCommentMenu(FragmentManager fragmentManager, CommentMenuListener replyCallback, boolean isOwner) {
		if (null != dialogFragment && !dialogFragment.isHidden()) {
			dialogFragment.dismiss();
		}
		dialogFragment = DialogFragmentCommentMenu.newInstance(isOwner, replyCallback);
		dialogFragment.show(fragmentManager, "DialogFragmentCommentMenu");
	}

	public final void showOkOrCancel(FragmentManager fragmentManager, OkCancelListener callback) {
		if (null != dialogFragment && !dialogFragment.isHidden()) {
			dialogFragment.dismiss();
		}
		dialogFragment = DialogFragmentOkCancel.newInstance(callback);
		dialogFragment.show(fragmentManager, "DialogFragmentOkCancel");
	}

}
