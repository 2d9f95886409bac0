package com.yy.android.bass.commentsdk.ui.dialog;

import android.view.View;

/**
 * Passes the confirmation to the dialog's listener when one is set. The dialog always closes.
 */
final class SureClickListener implements View.OnClickListener {

	final DialogFragmentOkCancel fragment;

	SureClickListener(DialogFragmentOkCancel okCancelDialogFragment) {
		this.fragment = okCancelDialogFragment;
	}

	@Override
	public final void onClick(View v) {
		if (fragment.callback != null) {
			fragment.callback.onConfirm();
		}
		fragment.dismiss();
	}
}
