/*
 * Shows an album's song group. Each intent, whether it arrives at creation or through onNewIntent,
 * replaces the container content with an AlbumsSongGroupFragment built from that intent's extras.
 * A BottomPlayBarViewManager created in onCreate follows the bottom bar updates.
 */
package com.yy.ent.whistle.mobile.ui.albums;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.ui.bottombar.BottomPlayBarViewManager;
import com.yy.ent.whistle.mobile.ui.common.group.AlbumsSongGroupFragment;

/**
 * 专辑详情界面
 */
public class AlbumSongGroupActivity extends BaseActivity {

	private BottomPlayBarViewManager mBottomViewManager;

	private void addFragment(Intent intent) {
		Fragment fragment = Fragment.instantiate(this, AlbumsSongGroupFragment.class.getName(), intent.getExtras());
		// The code uses replace rather than add, so a new intent swaps out the current album
		// fragment instead of stacking another one above it.
		getSupportFragmentManager().beginTransaction().replace(getContainerResId(), fragment).commit();
	}

	@Override
	protected boolean isSwipeEnable() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBottomViewManager = new BottomPlayBarViewManager(this);

		addFragment(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger2.info(this, "onNewIntent");
		// The new intent is stored first so that getIntent returns it, both to addFragment and to
		// later callers.
		setIntent(intent);
		addFragment(getIntent());
	}

	@Override
	public void updateBottomBar(boolean updatePlayingOnly) {
		super.updateBottomBar(updatePlayingOnly);

		mBottomViewManager.updateVisibility(updatePlayingOnly);
	}

	@Override
	public BottomPlayBarViewManager getBottomPlayBarViewManager() {
		return mBottomViewManager;
	}
}
