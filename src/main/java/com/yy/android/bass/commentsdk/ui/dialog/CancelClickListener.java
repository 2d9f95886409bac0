/*
 * Closes the ok/cancel dialog when its cancel view is tapped; it makes no call on the dialog's
 * callback.
 */
package com.yy.android.bass.commentsdk.ui.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final DialogFragmentOkCancel fragment;
	CancelClickListener(DialogFragmentOkCancel okCancelDialogFragment) {
		this.fragment = okCancelDialogFragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.dismiss();
	}
}
