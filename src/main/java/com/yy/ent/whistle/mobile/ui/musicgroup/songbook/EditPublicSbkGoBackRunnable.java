package com.yy.ent.whistle.mobile.ui.musicgroup.songbook;

import android.support.v4.app.Fragment;

import com.yy.ent.whistle.mobile.ui.songbook.PublicSongBookFragment;

/**
 * Returns to the public song book screen by tag when it is in the fragment manager, otherwise
 * leaves as a confirmed leave does (no unsaved-changes prompt).
 */
final class EditPublicSbkGoBackRunnable implements Runnable {

	final EditPublicSbkFragment fragment;

	EditPublicSbkGoBackRunnable(EditPublicSbkFragment f) {
		this.fragment = f;
	}

	@Override
	public final void run() {
		String tag = PublicSongBookFragment.class.getName();
		Fragment f = fragment.getFragmentManager().findFragmentByTag(tag);
		if (f != null) {
			fragment.goBack(tag);
		} else {
			// the book is saved: leave without the unsaved-changes prompt of the fragment's goBack
			SbkSummaryFragment.onSummaryConfirmed(fragment);
		}
	}
}
