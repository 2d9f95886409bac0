/*
 * Click handler that calls CrashReportHelper.testCrash on each tap; onClick does not use the
 * activity it holds.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import android.view.View;

import com.yy.sdk.crashreport.CrashReportHelper;

final class CrashTestActivityClickListener implements View.OnClickListener {
	final CrashreportTestActivity activity;

	CrashTestActivityClickListener(CrashreportTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CrashReportHelper.testCrash();
	}

}
