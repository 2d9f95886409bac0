/*
 * Text-input dialog for naming a song list. Callers set the title, initial text, cancel-button
 * visibility and listener through the setters before showing, because onCreateView reads those
 * fields only once. Input is capped at 40 characters, and focusing the field selects all of its
 * text. Confirm and cancel clicks go to separate listener objects built with this dialog. Both
 * dismiss paths clear the input before closing.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.widget.dialog.FixDialogFragment;
import com.yy.android.bass.widget.textview.EasyClearEditText;
import com.yy.ent.whistle.mobile.R;

/**
 * 创建歌单对话框
 * 
 */
public class CreateSongBookDialog extends FixDialogFragment {

	/**
	 * Passed to View.setVisibility on the cancel button, so it takes VISIBLE, INVISIBLE or GONE;
	 * VISIBLE by default.
	 */
	private int buttonVisibility = View.VISIBLE;

	EasyClearEditText editText;
	private TextView titleView;

	private View confirmButton, cancelButton;

	private String title;

	private String initialText;

	public static CreateSongBookDialog newInstance() {
		return new CreateSongBookDialog();
	}

	/**
	 * Takes effect only if called before onCreateView, which is the only place the value is
	 * applied.
	 */
	public final void setButtonVisibility(int buttonVisibility) {
		this.buttonVisibility = buttonVisibility;
	}

	OnTitleConfirmedListener listener;

	public final void setListener(OnTitleConfirmedListener listener) {
		this.listener = listener;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * A null value leaves the field empty, since TextView shows null text as empty.
	 */
	public final void setInitialText(String initialText) {
		this.initialText = initialText;
	}

	@Override
	public void dismiss() {
		// Needs the view to exist. If the dialog is not showing,
		// nothing happens and the text is kept.
		if (getDialog() != null && getDialog().isShowing()) {
			editText.setText("");
			super.dismiss();
		}
	}

	@Override
	public void dismissAllowingStateLoss() {
		// Unlike dismiss, there is no showing check, so onCreateView must already have run for
		// editText to be non-null.
		editText.setText("");
		super.dismissAllowingStateLoss();
	}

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
		// Builds a plain Dialog with the fragment's theme instead of the base class dialog, then
		// applies the same no-title and transparent window setup.
		Dialog dialog = new Dialog(getActivity(), getTheme());
		// 去掉dialog的标题
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Taps outside the window do not close it, so only the buttons or back can end it.
		dialog.setCanceledOnTouchOutside(false);

		// 背景
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		// ADJUST_RESIZE shrinks the window when the soft keyboard opens, keeping the input and
		// buttons on screen.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View pickerView = inflater.inflate(R.layout.layout_create_song_book_dialog, container, false);

		editText = (EasyClearEditText) pickerView.findViewById(R.id.input);
		editText.setShowClearTextCount(10);
		// LengthFilter(40) cuts typed or pasted text past 40 characters.
		editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(40)});
		editText.setSmartIconClickListener(EasyClearEditText.createDefaultClickListener());
		editText.setText(initialText);
		// Selecting all on focus lets typing replace the preset name in one step.
		editText.setSelectAllOnFocus(true);

		confirmButton = pickerView.findViewById(R.id.sure);
		confirmButton.setOnClickListener(new CreateSongBookConfirmListener(this));
		cancelButton = pickerView.findViewById(R.id.cancel);
		cancelButton.setVisibility(buttonVisibility);
		cancelButton.setOnClickListener(new CreateSongBookCancelListener(this));

		titleView = (TextView) pickerView.findViewById(R.id.dialog_title);
		// A null or empty title falls back to a built-in default title.
		if (StringUtils2.isEmpty((CharSequence) title)) {
			titleView.setText("创建新歌单");
		} else {
			titleView.setText(title);
		}

		return pickerView;
	}
}
