/*
 * Read-only screen for a private song book: not public, not editable, and the view title whether
 * or not a book was passed in.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import com.yy.ent.whistle.mobile.R;

public class ViewPrivateSbkFragment extends SbkSummaryFragment {

	@Override
	protected boolean isPublicSbk() {
		return false;
	}

	@Override
	protected boolean isEditable() {
		return false;
	}

	@Override
	protected int getTitleResId(boolean isCreate) {
		return R.string.view_song_book;
	}

}
