package com.yy.ent.whistle.mobile.ui;

import android.app.Activity;

import com.yy.android.bass.util.prefs.CommonPrefs;

/**
 * Shows the third badge view (index 2) of the pager adapter while there are unread news, and
 * hides it otherwise, when posted to run.
 */
final class BadgeRunnable implements Runnable {
	final MainFragment.SectionsPagerAdapter adapter;
	BadgeRunnable(MainFragment.SectionsPagerAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void run() {
		final Activity activity = this.adapter.mainFragment.getActivity();
		if (CommonPrefs.getInstance(activity).getLong("allNewsCount") > 0) {
			this.adapter.badgeViews[2].show();
		} else {
			this.adapter.badgeViews[2].hide();
		}
	}
}
