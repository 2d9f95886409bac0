/*
 * Turns the checked environment radio button into a UriSetting stored on EnvSettingActivity, then
 * calls its updateView; Env itself changes only later, when the activity pauses.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import android.widget.RadioGroup;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.common.Env.UriSetting;

final class EnvRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final EnvSettingActivity activity;

	EnvRadioCheckedListener(EnvSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.dev:
			activity.mUriSetting = UriSetting.DEV;
			break;
		case R.id.product:
			activity.mUriSetting = UriSetting.PRODUCT;
			break;
		case R.id.test:
			activity.mUriSetting = UriSetting.TEST;
			break;
		// An unknown id leaves mUriSetting as it was, but updateView still runs.
		default:
			break;
		}
		activity.updateView();
	}
}
