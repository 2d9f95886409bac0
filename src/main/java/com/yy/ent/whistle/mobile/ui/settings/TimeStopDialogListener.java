/*
 * Handles a pick in the sleep-timer dialog: stores the chosen index, shows its title on the timer
 * row, refreshes the list, restarts the countdown and closes the dialog.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.ent.whistle.mobile.widget.dialog.OnRowCheckedListener;
import com.yy.ent.whistle.mobile.widget.dialog.SingleCheckedListDialog;

final class TimeStopDialogListener implements OnRowCheckedListener {
	final SettingFragment fragment;
	final SingleCheckedListDialog dialog;

	TimeStopDialogListener(SettingFragment fragment, SingleCheckedListDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onRowChecked(int checkedIndex) {
		SettingsConfig.putTimeStop(checkedIndex);
		fragment.timeShutItem.setTitle(SettingsConfig.INSTANCE.getTimeStopTitle());
		fragment.adapter.notifyDataSetChanged();
		// When the play service exists, this starts a countdown whose ticks replace the title set
		// above.
		fragment.notifyTimeStopSetting();
		dialog.dismiss();

	}

}
