/*
 * Confirm-button handler for CreateSongBookDialog. It checks the typed title and passes it to the
 * dialog's OnTitleConfirmedListener. It does not close the dialog.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;
import android.widget.Toast;

final class CreateSongBookConfirmListener implements View.OnClickListener {
	final CreateSongBookDialog dialog;

	CreateSongBookConfirmListener(final CreateSongBookDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(final View view) {
		// An empty field gets one message. Text that is only spaces, such as "  ", passes this
		// check but fails the trimmed check below and gets a different message.
		if (dialog.editText.getText().length() == 0) {
			Toast.makeText(dialog.getActivity(), "请输入标题", Toast.LENGTH_LONG)
					.show();
			return;
		}
		if (dialog.editText.getText().toString().trim().length() == 0) {
			Toast.makeText(dialog.getActivity(), "标题不能为空", Toast.LENGTH_LONG)
					.show();
			return;
		}
		if (dialog.listener != null) {
			// The untrimmed Editable is passed on, so leading and trailing spaces reach the
			// listener unchanged.
			dialog.listener.onTitleConfirmed(dialog.editText.getText());
		}
	}
}
