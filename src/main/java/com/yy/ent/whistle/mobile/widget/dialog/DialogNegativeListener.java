/*
 * Cancel-button handler for DialogHelper's confirm dialog. It reports onNegative when a listener
 * is set, then closes the current dialog.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;

final class DialogNegativeListener implements View.OnClickListener {
	final DialogHelper dialogHelper;
	final DialogActionListener listener;

	DialogNegativeListener(final DialogHelper dialogHelper,
			final DialogActionListener listener) {
		this.dialogHelper = dialogHelper;
		this.listener = listener;
	}

	@Override
	public final void onClick(final View view) {
		if (listener != null) {
			listener.onNegative();
		}
		dialogHelper.dismiss();
	}
}
