/*
 * Date-picker dialog: a framework DatePickerDialog is built only to take its DatePicker, which
 * goes into this fragment's own frame with a title and confirm and cancel buttons. The picker
 * starts on the device's current date. Confirm and cancel go to separate listener objects built
 * with this fragment; onDateSet and onClick have empty bodies.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.bass.widget.dialog.FixDialogFragment;

import com.yy.ent.whistle.mobile.R;
import java.util.Calendar;

/**
 * 日期选择对话框
 * 
 */
public class MyDatePickerDialog extends FixDialogFragment implements DatePickerDialog.OnDateSetListener, View.OnClickListener {

	private LinearLayout pickerContainer;
	private TextView titleView;
	View confirmButton, cancelButton;

	private int selectedIndex = 0;

	/**
	 * Fragments need a public no-argument constructor so the system can recreate them.
	 */
	public MyDatePickerDialog() {
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// 去掉dialog的标题
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 背景
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final Calendar calendar = Calendar.getInstance();
		int yy = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based (January is 0), which is the form DatePickerDialog expects.
		int mm = calendar.get(Calendar.MONTH);
		int dd = calendar.get(Calendar.DAY_OF_MONTH);
		// This DatePickerDialog is not shown here; only its DatePicker is reused.
		DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, yy, mm, dd);
		DatePicker datePicker = dialog.getDatePicker();

		// Reuses the outer layout of the city picker, whose date_picker container holds the
		// picker.
		View pickerView = inflater.inflate(R.layout.layout_choose_cities_dialog_2, container, false);
		// add the view to pickerView.
		pickerContainer = (LinearLayout) pickerView.findViewById(R.id.date_picker);
		pickerContainer.addView(datePicker);

		titleView = (TextView) pickerView.findViewById(R.id.dialog_title);
		titleView.setText(getResources().getString(R.string.dialog_title_choose));

		confirmButton = pickerView.findViewById(R.id.sure);
		confirmButton.setOnClickListener(new DatePickerDismissClickListener(this));
		cancelButton = pickerView.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new DatePickerCloseClickListener(this));

		return pickerView;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	}

	@Override
	public void onClick(View v) {
	}
}
