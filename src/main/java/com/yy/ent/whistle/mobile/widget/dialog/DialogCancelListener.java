package com.yy.ent.whistle.mobile.widget.dialog;

import android.content.DialogInterface;

/**
 * Maps a cancel of a DialogHelper dialog (back key, or outside touch when cancelable) to
 * onNegative. A null listener is ignored.
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
	final DialogHelper dialogHelper;
	final DialogActionListener listener;

	DialogCancelListener(final DialogHelper dialogHelper,
			final DialogActionListener listener) {
		this.dialogHelper = dialogHelper;
		this.listener = listener;
	}

	@Override
	public final void onCancel(final DialogInterface dialogInterface) {
		if (listener != null) {
			listener.onNegative();
		}
	}
}
