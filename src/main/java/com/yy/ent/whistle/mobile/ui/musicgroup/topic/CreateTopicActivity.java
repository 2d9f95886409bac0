/*
 * Hosts CreateTopicFragment in the activity's container and passes the launching intent's extras
 * as the fragment's arguments. A fresh fragment is added only on first creation. After a
 * recreation the fragment manager restores the existing one, and replacing it would lose its
 * state. onNewIntent replaces the fragment with one built from the new intent, which drops
 * whatever the old one held.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class CreateTopicActivity extends BaseActivity {

	private void addFragment(Intent intent) {
		Fragment createFragment = Fragment.instantiate(
				this, CreateTopicFragment.class.getName(), intent.getExtras());
		getSupportFragmentManager().beginTransaction()
				.replace(getContainerResId(), createFragment).commit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			addFragment(getIntent());
		}
	}

	/**
	 * The photo picker and the photo check are started from this activity (openImageSelector,
	 * openPhotoCheck), so their results are handed on to the compose fragment.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Fragment fragment = getSupportFragmentManager().findFragmentById(getContainerResId());
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes first so that getIntent gives addFragment the new extras.
		setIntent(intent);
		addFragment(getIntent());
	}

}
