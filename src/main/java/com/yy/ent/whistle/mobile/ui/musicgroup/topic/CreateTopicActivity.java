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
		// Adds the fragment only on a fresh start. After recreation the restored fragment is kept.
		if (savedInstanceState == null) {
			addFragment(getIntent());
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Sets the intent first so getIntent returns the new extras. replace then swaps out the
		// old fragment.
		setIntent(intent);
		addFragment(getIntent());
	}

}
