/*
 * Hosts ChannelPlayFragment full-screen, with translucent status and navigation bars and swipe
 * enabled, passing the intent extras to it as its arguments.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yy.android.bass.util.ActivityUtils;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class ChannelPlayActivity extends BaseActivity {
	
	private void addFragment(Intent intent) {

		Fragment f = Fragment.instantiate(this,
				ChannelPlayFragment.class.getName(), intent.getExtras());
		getSupportFragmentManager().beginTransaction().replace(R.id.container, f)
				.commit();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onOverrideCreate(savedInstanceState);
		setOverrideContentView(R.layout.play_single_fragment_layout);		

		addFragment(getIntent());		
		getWindow().setBackgroundDrawable(null);

		ActivityUtils.setTranslucentStatus(this);
		ActivityUtils.setTranslucentNavigation(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent, so each new intent replaces the
		// fragment with a fresh one built from its extras.
		setIntent(intent);
		addFragment(getIntent());
	}

	@Override
	protected boolean shouldConfigStatusBar() {
		return false;
	}

	@Override
	protected boolean isSwipeEnable() {
		return true;
	}
}
