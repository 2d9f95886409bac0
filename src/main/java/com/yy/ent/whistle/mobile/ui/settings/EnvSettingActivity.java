/*
 * Screen for choosing the HTTP environment. initView reads Env's current UriSetting and checks the
 * matching radio button. From then on EnvRadioCheckedListener writes each choice into mUriSetting,
 * and onPause copies it back to Env, so a new choice takes effect only once the screen pauses.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.common.Env;
import com.yy.ent.whistle.mobile.common.Env.UriSetting;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class EnvSettingActivity extends BaseActivity {
	private RadioGroup mUriSettingRg;
	/**
	 * Package-visible so that EnvRadioCheckedListener can write the pending choice here.
	 */
	UriSetting mUriSetting;

	private RadioGroup.OnCheckedChangeListener mRadioButtonOnCheckListener = new EnvRadioCheckedListener(
			this);

	private void applySetting() {
		Env.getInstance().setUriSetting(mUriSetting);
	}

	private void initView() {
		// http 协议环境的设置
		mUriSettingRg = (RadioGroup) findViewById(R.id.uri_setting_rg);
		// The listener is attached before the button is checked below, so the initial check also
		// fires it and stores the same value again.
		mUriSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
		RadioButton dev = (RadioButton) findViewById(R.id.dev);
		RadioButton product = (RadioButton) findViewById(R.id.product);
		RadioButton test = (RadioButton) findViewById(R.id.test);

		mUriSetting = Env.getInstance().getUriSetting();
		if (mUriSetting == UriSetting.DEV) {
			dev.setChecked(true);
		} else if (mUriSetting == UriSetting.PRODUCT) {
			product.setChecked(true);
		} else if (mUriSetting == UriSetting.TEST) {
			// A setting that matches none of the three leaves every button unchecked.
			test.setChecked(true);
		}
	}

	void updateView() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_env_setting);
		initView();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves the pending choice each time the screen leaves the foreground.
		applySetting();
	}
}
