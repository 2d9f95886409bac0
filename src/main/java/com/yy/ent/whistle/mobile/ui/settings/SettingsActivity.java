/*
 * Hosts a SettingFragment in settings_container, giving it the launching intent's extras as
 * arguments and tagging it with the fragment's class name.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class SettingsActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.yy.ent.whistle.mobile.R.layout.settings_container);

		// Only on first creation; after recreation the fragment manager restores the existing
		// fragment, and adding another would show two.
		if (savedInstanceState == null) {
			Fragment f = new SettingFragment();
			f.setArguments(getIntent().getExtras());
			getSupportFragmentManager()
					.beginTransaction()
					.add(com.yy.ent.whistle.mobile.R.id.setting_fragment_container,
							f, SettingFragment.class.getName())
					.commit();
		}

	}
}
