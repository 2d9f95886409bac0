/*
 * Screen that hosts PublicSongBookFragment with a bottom play bar. onCreate sets the layout,
 * creates the bar manager and attaches the fragment by class name. When a new intent reaches a
 * running instance, it is stored with setIntent before the fragment is attached again, so later
 * getIntent calls see it.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.content.Intent;
import android.os.Bundle;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomPlayBarViewManager;

public class PublicSongBookActivity extends BaseActivity {

	private BottomPlayBarViewManager mBottomViewManager;

	@Override
	public BottomPlayBarViewManager getBottomPlayBarViewManager() {
		return mBottomViewManager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_songbook);
		mBottomViewManager = new BottomPlayBarViewManager(this);
		attachFragment(PublicSongBookFragment.class.getName());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Logger2.info(this, "onNewIntent");

		setIntent(intent);
		attachFragment(PublicSongBookFragment.class.getName());
	}

	@Override
	public void updateBottomBar(boolean playable) {
		super.updateBottomBar(playable);
		// Relies on mBottomViewManager, which is only set in onCreate.
		mBottomViewManager.updateVisibility(playable);
	}
}
