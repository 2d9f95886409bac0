/*
 * Shows TopicFragment inside the shared fragment_container_activity layout. Unlike
 * CreateTopicActivity, it attaches the fragment on every onCreate, recreation included, and again
 * on each new intent after storing it with setIntent.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.topic;

import android.content.Intent;
import android.os.Bundle;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class TopicActivity extends BaseActivity {


	private void addFragment() {
		attachFragment(TopicFragment.class.getName());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_container_activity);
		addFragment();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		addFragment();
	}

}
