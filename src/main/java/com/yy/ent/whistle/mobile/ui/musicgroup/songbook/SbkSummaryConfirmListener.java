/*
 * Confirm-dialog listener for the song book summary. Positive calls the fragment's static
 * onSummaryConfirmed with the held fragment; negative does nothing.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class SbkSummaryConfirmListener implements DialogActionListener {

	final SbkSummaryFragment fragment;
	
	
	SbkSummaryConfirmListener(SbkSummaryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPositive() {
		SbkSummaryFragment.onSummaryConfirmed(fragment);
	}

	@Override
	public final void onNegative() {
	}

}
