/*
 * Test screen for crash reporting: btn_crashtest calls CrashReportHelper.testCrash and
 * btn_crashreport calls testReport, each through its own listener class.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import android.os.Bundle;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

public class CrashreportTestActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set first, or the findViewById calls below return null.
		setContentView(R.layout.crashreport_test);

		findViewById(R.id.btn_crashtest).setOnClickListener(
				new CrashTestActivityClickListener(this));

		findViewById(R.id.btn_crashreport).setOnClickListener(
				new CrashReportClickListener(this));
	}
}
