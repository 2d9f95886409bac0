/*
 * Confirmation dialog with a fixed title from resources and two buttons. Each button gets its own
 * listener object built with this dialog, and that object handles the click. onAttach and onCreate
 * only forward to the base class.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.yy.android.bass.widget.dialog.FixDialogFragment;
import com.yy.ent.whistle.mobile.R;

/**
 * 准备添加歌曲对话框
 * 
 */
public class ReadyToAddSongDialog extends FixDialogFragment  {

	private TextView titleView;
	View confirmButton, cancelButton;

	ReadyToAddSongListener listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Removes the title and makes the window transparent so the inflated layout draws the
		// whole frame.
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// 去掉dialog的标题
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 背景
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View pickerView = inflater.inflate(R.layout.layout_ready_to_add_song_dialog, container, false);

		titleView = (TextView) pickerView.findViewById(R.id.dialog_title);
		titleView.setText(getResources().getString(R.string.dialog_title_add_songs));

		confirmButton = pickerView.findViewById(R.id.sure);
		// Confirm and cancel use separate listener objects, each given this dialog.
		confirmButton.setOnClickListener(new ReadyToAddSongConfirmListener(this));
		cancelButton = pickerView.findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new ReadyToAddSongDismissListener(this));

		return pickerView;
	}
}
