/*
 * Click handler that calls CrashReportHelper.testReport on each tap; onClick does not use the
 * activity it holds.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import android.view.View;

import com.yy.sdk.crashreport.CrashReportHelper;

final class CrashReportClickListener implements View.OnClickListener {
	final CrashreportTestActivity activity;

	CrashReportClickListener(CrashreportTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CrashReportHelper.testReport();
	}
}
