/*
 * Click handler that dismisses its stored MyDatePickerDialog on every click of the view it is
 * attached to.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;

final class DatePickerDismissClickListener implements View.OnClickListener {
	final MyDatePickerDialog dialog;

	DatePickerDismissClickListener(MyDatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
