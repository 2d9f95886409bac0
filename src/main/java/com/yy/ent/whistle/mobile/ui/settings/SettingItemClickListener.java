/*
 * Item click listener for the settings list that holds its fragment; onItemClick has an empty
 * body, so row taps through it do nothing.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import android.view.View;
import android.widget.AdapterView;

final class SettingItemClickListener implements AdapterView.OnItemClickListener {
	final SettingFragment fragment;

	SettingItemClickListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
	}

}
