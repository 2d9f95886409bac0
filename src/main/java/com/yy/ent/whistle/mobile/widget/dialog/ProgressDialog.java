/*
 * Non-cancelable progress dialog with a title, a message, a bar and a percent label. newInstance
 * sets the texts and keeps the newest instance in a static field. updateProgress pushes a value to
 * the bar and label once the views exist, and every view creation resets both to 0.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yy.android.bass.widget.dialog.FixDialogFragment;
import com.yy.ent.whistle.mobile.R;

public class ProgressDialog extends FixDialogFragment {

	/**
	 * Each newInstance call replaces this with the dialog it creates.
	 */
	private static ProgressDialog instance;

	/**
	 * Set only through newInstance; they are plain fields, not fragment arguments.
	 */
	private String title;
	private String message;

	private TextView titleView;
	private TextView messageView;
	private TextView percentView;

	private ProgressBar progressBar;

	public static ProgressDialog newInstance(String title, String message) {
		instance = new ProgressDialog();
		instance.title = title;
		instance.message = message;
		// Back presses cannot close it, so the caller must dismiss it.
		instance.setCancelable(false);
		return instance;
	}

	/**
	 * Before onCreateView the views are null and the call does nothing; the value is not stored. A
	 * value of 42 shows "42%"; %% prints a literal percent sign, and no clamping is applied.
	 */
	public final void updateProgress(int progress) {
		if (progressBar != null) {
			progressBar.setProgress(progress);
		}
		if (percentView != null) {
			percentView.setText(String.format("%d%%", progress));
		}
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View pickerView = inflater.inflate(R.layout.layout_progress_dialog, container, false);

		titleView = (TextView) pickerView.findViewById(R.id.dialog_title);
		messageView = (TextView) pickerView.findViewById(R.id.dialog_message);
		percentView = (TextView) pickerView.findViewById(R.id.progress_text);
		progressBar = (ProgressBar) pickerView.findViewById(R.id.progressbar);

		titleView.setText(title);
		messageView.setText(message);
		percentView.setText(String.format("%d%%", 0));
		progressBar.setProgress(0);

		return pickerView;
	}

}
