package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;

/**
 * Confirm-button handler for DialogHelper dialogs. It reports to the listener, then closes the
 * current dialog.
 */
final class DialogConfirmListener implements View.OnClickListener {
	final DialogHelper dialogHelper;
	final DialogActionListener listener;

	DialogConfirmListener(final DialogHelper dialogHelper,
			final DialogActionListener listener) {
		this.dialogHelper = dialogHelper;
		this.listener = listener;
	}

	@Override
	public final void onClick(final View view) {
		if (listener != null) {
			// A DialogCheckActionListener receives the state of dialogHelper.checkBox and never
			// gets onPositive. That field must be set; each show method that installs this
			// listener sets it.
			if (listener instanceof DialogCheckActionListener) {
				((DialogCheckActionListener) listener)
						.onConfirmed(dialogHelper.checkBox
								.isChecked());
			} else {
				listener.onPositive();
			}
		}
		// Closes the dialog even when the listener is null.
		dialogHelper.dismiss();
	}
}
