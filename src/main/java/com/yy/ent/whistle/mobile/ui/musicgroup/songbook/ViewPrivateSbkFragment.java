package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

/**
 * Read-only view of a private song book; the title does not depend on isCreate.
 */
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
		return 2131165662;
	}

}
