/*
 * Action bar listener that sends every action click, whatever its id, to SettingFragment.goBack.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class SettingBackListener implements ActionBarListener {
	final SettingFragment fragment;

	SettingBackListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onActionClick(int id) {
		fragment.goBack();
	}
}
