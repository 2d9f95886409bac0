/*
 * Hosts ChooseTagsFragment with the launching intent's extras as its arguments and the class name
 * as its tag, so it can be looked up by tag. It is added only on a fresh start, because on
 * recreation the restored fragment is already attached.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class ChooseTagsActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chooseimagetag);
		configStatusBar();
		if (savedInstanceState == null) {
			ChooseTagsFragment fragment = new ChooseTagsFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_container, fragment, ChooseTagsFragment.class.getName())
					.commit();
		}
	}

}
