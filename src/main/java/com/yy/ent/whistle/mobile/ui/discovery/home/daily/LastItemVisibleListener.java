package com.yy.ent.whistle.mobile.ui.discovery.home.daily;

import com.yy.android.yymusic.pulltorefresh.library.OnLastItemVisibleListener;

/**
 * Reaching the last row loads the day before the oldest one shown.
 */
final class LastItemVisibleListener implements OnLastItemVisibleListener {
	final MusicDailyFragment fragment;

	LastItemVisibleListener(MusicDailyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLastItemVisible() {
		fragment.requestPreviousDaily();
	}
}
