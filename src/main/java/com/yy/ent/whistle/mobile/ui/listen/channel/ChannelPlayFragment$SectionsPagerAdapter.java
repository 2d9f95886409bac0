package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.support.v4.app.FixedPageFragmentAdapter;
import android.support.v4.app.FragmentManager;

import com.yy.android.bass.widget.pager.PagerFragment;
import com.yy.ent.whistle.mobile.ui.play.LyricsFragment;

/**
 * Fixed two-page adapter: page 0 is the room home page, page 1 the lyrics.
 */
class ChannelPlayFragment$SectionsPagerAdapter extends FixedPageFragmentAdapter {
	final ChannelPlayFragment fragment;

	public ChannelPlayFragment$SectionsPagerAdapter(ChannelPlayFragment owner, FragmentManager fm) {
		super(fm);
		fragment = owner;
	}

	/**
	 * Must stay equal to VIEW_PAGER_FRAGMENT_COUNT.
	 */
	public int getCount() {
		return 2;
	}

	public PagerFragment getItem(int position) {
		com.yy.ent.whistle.mobile.ui.BaseFragment basefragment = null;
		switch (position) {
			case 0:
				basefragment = new ChannelPlayHomeFragment();
				break;

			case 1:
				basefragment = new LyricsFragment();
				break;
		}
		if (basefragment != null) {
			// Each page must implement OnSeekBarChangeListener, or this cast throws
			// ClassCastException.
			fragment.addOnSeekBarChangeListener((android.widget.SeekBar.OnSeekBarChangeListener) basefragment);
		}
		return basefragment;
	}
}
