/*
 * Receives item clicks from the list in SongBookListDialog, which installs it in
 * onActivityCreated. It reads that dialog's listener field, and a null field is ignored.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;
import android.widget.AdapterView;

final class SongBookItemClickListener implements AdapterView.OnItemClickListener {
	final SongBookListDialog dialog;

	SongBookItemClickListener(final SongBookListDialog fromDialog) {
		dialog = fromDialog;
	}

	@Override
	public final void onItemClick(final AdapterView<?> adapterView,
			final View view, final int position, final long id) {
		if (dialog.listener != null) {
			SongBookListener songBookListener = dialog.listener;
		}
	}
}
