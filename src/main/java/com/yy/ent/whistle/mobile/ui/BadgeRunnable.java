package com.yy.ent.whistle.mobile.ui;

import android.app.Activity;

import com.yy.android.bass.util.prefs.CommonPrefs;

/**
 * Refreshes the third badge view (index 2) of the pager adapter when posted to run.
 */
final class BadgeRunnable implements Runnable {
	final MainFragment.SectionsPagerAdapter adapter;
	BadgeRunnable(MainFragment.SectionsPagerAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void run() {
		final Activity activity = this.adapter.mainFragment.getActivity();
		CommonPrefs.getInstance(activity).getLong("allNewsCount");
		this.adapter.badgeViews[2].refresh();
	}
}
