/*
 * Builds and shows the app's common dialogs on one Context: progress, confirm with an optional
 * checkbox, single action, and custom button rows. Every show method first calls isActivityValid,
 * which can skip the show entirely. It then dismisses the current dialog, builds a new one, shows
 * it, and sets its content. The dialog field always holds the latest dialog, so dismiss, isShowing
 * and the listener classes act only on that one. The checkBox field is shared with
 * DialogConfirmListener, which reads it when confirming.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.bass.util.ActivityUtils;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;

/**
 * 对话框
 * 
 */
public final class DialogHelper {

	/**
	 * Must be an Activity for the show methods: isActivityValid casts it to one.
	 */
	private Context context;

	private Dialog dialog;

	public DialogHelper(final Context context) {
		this.context = context;
		// Created once here so that dismiss and isShowing have a dialog to act on before any show
		// call.
		dialog = new Dialog(this.context, R.style.material_circular_dialog);
	}

	private Dialog createDialog() {
		return new Dialog(context, R.style.material_circular_dialog);
	}

	/**
	 * Returns false, logs the reason and so blocks the show in any of these cases: the context is
	 * null, the current dialog has no window, the Activity is no longer alive, or the Activity is
	 * not the top one.
	 */
	private boolean isActivityValid() {
		if (this.context == null) {
			Logger2.error(this, "Fragment " + this + " not attached to Activity");
			return false;
		}
		if (dialog != null) {
			final Window window = dialog.getWindow();
			if (window == null) {
				Logger2.error(this, "window null");
				return false;
			}
		}

		if (!ActivityUtils.isAlive((Activity) context)) {
			Logger2.error(this, "activity is isDestroyed");
			return false;
		}
		if (!ActivityUtils.isTopActivity((Activity) context)) {
			Logger2.error(this, "activity is not top one.");
			return false;
		}
		return true;
	}

	/**
	 * Only the most recently created dialog is tracked; each show dismisses the one before it.
	 */
	public final void dismiss() {
		if (isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Defaults used by showProgress. With both true, its progress dialog can be cancelled by the
	 * back key and by an outside touch.
	 */
	private boolean cancelable = true;
	private boolean canceledOnTouchOutside = true;
	/**
	 * When true, showProgressDialog builds a fresh dialog. When false, it shows the existing one
	 * again.
	 */
	private boolean reuseDialog = true;
	private int style = 0;

	/**
	 * Shows a progress dialog with the default cancel behaviour.
	 */
	public final void showProgress(final String content) {
		showProgressDialog(content, cancelable);
	}

	/**
	 * 只有1个按钮的对话框
	 * 
	 * @param text
	 *            对话框消息显示的内容
	 * @param listener
	 */
	public final void showSingleButtonDialog(final String title,
			final String text, final View.OnClickListener listener) {
		// Adds one button, tagged 0, to the listener's view.
		showCustomButtonDialog(title, text,
				new String[] { context.getString(R.string.ok) }, listener);
	}

	public final void showConfirmDialog(String msg, String okBtnText,
			String cancelBtnText, boolean isBack, DialogActionListener listener) {
		// Passing null as checkText hides the checkbox row. checkBox still points to the hidden
		// box, which keeps its initial state.
		showConfirmDialogWithCheckBox(msg, okBtnText, cancelBtnText, isBack,
				null, listener);
	}

	CheckBox checkBox;

	public final void showConfirmDialogWithCheckBox(String msg,
			String okBtnText, String cancelBtnText, boolean isBack,
			String checkText, DialogActionListener listener) {
		if (!isActivityValid()) {
			Logger2.info(this, "showOkCancelDialog ActivityInvalid");
			return;
		}
		// The old dialog is dismissed, then replaced.
		dismiss();

		dialog = createDialog();
		Window window = dialog.getWindow();
		// isBack controls both the back key and outside touch. With false, only the two buttons
		// close the dialog.
		dialog.setCancelable(isBack);
		dialog.setCanceledOnTouchOutside(isBack);
		dialog.show();

		dialog.setOnCancelListener(new DialogCancelListener(this, listener));

		window.setContentView(R.layout.common_confirm_dialog);
		TextView tv = ((TextView) window
				.findViewById(R.id.common_confirm_text_content));
		tv.setText(msg);

		TextView tvOK = ((TextView) window
				.findViewById(R.id.common_confirm_txt_ok));
		tvOK.setText(okBtnText);

		tvOK.setOnClickListener(new DialogConfirmListener(this, listener));

		TextView tvBack = ((TextView) window
				.findViewById(R.id.common_confirm_txt_cancel));
		tvBack.setText(cancelBtnText);
		tvBack.setOnClickListener(new DialogNegativeListener(this, listener));

		if (checkText == null) {
			window.findViewById(R.id.login_remember_layout).setVisibility(
					View.GONE);
		} else {
			((TextView) window.findViewById(R.id.login_remember))
					.setText(checkText);
		}
		// The confirm listener reads this box when the button is tapped, so it must be set for
		// each confirm dialog.
		checkBox = ((CheckBox) window.findViewById(R.id.login_remember_cb));
	}

	/**
	 * 有标题、消息和一个按钮的对话框：按钮报 onPositive，取消（isBack 时的返回键或点外面）报
	 * onNegative。
	 */
	public final void showActionDialog(String title, String message,
			String buttonText, boolean isBack, DialogActionListener listener) {
		if (!isActivityValid()) {
			Logger2.info(this, "showActionDialog ActivityInvalid");
			return;
		}
		dismiss();

		dialog = createDialog();
		// As in the confirm dialog, isBack controls both the back key and outside touch.
		dialog.setCancelable(isBack);
		dialog.setCanceledOnTouchOutside(isBack);
		dialog.show();
		dialog.setOnCancelListener(new DialogCancelListener(this, listener));

		Window window = dialog.getWindow();
		window.setContentView(R.layout.common_dialog_view);
		((TextView) window.findViewById(R.id.titleTextView)).setText(title);
		((TextView) window.findViewById(R.id.contentTextVIew)).setText(message);
		// Weight 1 with the width computed from the weight makes the single button fill the button
		// row.
		TextView button = new TextView(context);
		button.setLayoutParams(new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 1));
		button.setGravity(Gravity.CENTER);
		button.setText(buttonText);
		button.setTextColor(context.getResources().getColor(
				R.color.dialog_button_text_color));
		// A new box that is never added to the layout. It gives DialogConfirmListener a box to
		// read, so a DialogCheckActionListener receives false from onConfirmed.
		checkBox = new CheckBox(context);
		button.setOnClickListener(new DialogConfirmListener(this, listener));
		((LinearLayout) window.findViewById(R.id.buttonLinearLayout))
				.addView(button);
	}

	/**
	 * 可自定义按钮的对话框
	 * 
	 * @param text
	 *            对话框消息显示的内容
	 * @param buttonTexts
	 *            按钮显示的内容
	 * @param listener
	 */
	public final void showCustomButtonDialog(final String title,
			final String text, final String[] buttonTexts,
			final View.OnClickListener listener) {
		if (!isActivityValid()) {
			Logger2.info(this, "showCustomButtonDialog ActivityInvalid");
			return;
		}
		dismiss();

		dialog = createDialog();
		// Cancel flags are not set here, so the dialog keeps Dialog's default of being cancelable.
		dialog.show();
		final Window window = dialog.getWindow();
		window.setContentView(R.layout.common_dialog_view);

		final LinearLayout buttonLinearLayout = (LinearLayout) window
				.findViewById(R.id.buttonLinearLayout);
		// Each button gets width 0 and weight 1, so all buttons share the row equally. A 2px
		// divider goes after every button except the last. For three texts the row becomes button,
		// line, button, line, button. The tag holds the button's index, so the shared listener can
		// tell which button was clicked.
		for (int i = 0; i < buttonTexts.length; ++i) {
			final TextView textView = new TextView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.MATCH_PARENT);
			params.weight = 1;
			textView.setLayoutParams(params);
			textView.setOnClickListener(listener);
			textView.setTag(i);
			textView.setText(buttonTexts[i]);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(context.getResources().getColor(
					R.color.dialog_button_text_color));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
					.getResources()
					.getDimension(R.dimen.common_dialog_button_text_size));

			buttonLinearLayout.addView(textView);
			if (i < (buttonTexts.length - 1)) {
				final View line = new View(context);
				line.setLayoutParams(new LinearLayout.LayoutParams(2,
						LinearLayout.LayoutParams.MATCH_PARENT));
				line.setBackgroundColor(context.getResources().getColor(
						R.color.split_line_2));
				buttonLinearLayout.addView(line);
			}
		}
		TextView contentTextView = (TextView) window
				.findViewById(R.id.contentTextVIew);
		contentTextView.setText(text);

		TextView titleTextView = (TextView) window
				.findViewById(R.id.titleTextView);
		titleTextView.setText(title);
	}

	public final void showProgressDialog(final String message,
			final boolean outsideCancel) {
		if (!isActivityValid()) {
			Logger2.info(this, "showProgressDialog ActivityInvalid");
			return;
		}
		dismiss();

		if (reuseDialog) {
			dialog = createDialog();
		}

		// The platform Dialog turns cancelable on when setCanceledOnTouchOutside(true) follows, so
		// outside-touch cancel is on only when outsideCancel allows it.
		dialog.setCancelable(outsideCancel);
		dialog.setCanceledOnTouchOutside(outsideCancel && canceledOnTouchOutside);
		dialog.show();

		dialog.setContentView(R.layout.progress_dialog);
		((TextView) dialog.findViewById(R.id.progress_info_text)).setText(message);
	}

	/**
	 * False when no dialog exists.
	 */
	public final boolean isShowing() {
		return (dialog != null) ? dialog.isShowing() : false;
	}
}
