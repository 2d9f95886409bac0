/*
 * Cancel-button handler for CreateSongBookDialog that only closes the dialog.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;

final class CreateSongBookCancelListener implements View.OnClickListener {
	final CreateSongBookDialog dialog;

	CreateSongBookCancelListener(final CreateSongBookDialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(final View view) {
		dialog.dismiss();
	}
}
