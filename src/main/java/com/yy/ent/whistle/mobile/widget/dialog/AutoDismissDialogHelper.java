/*
 * Shows a non-cancelable progress dialog through DialogHelper and closes it after a fixed delay by
 * posting an AutoDismissTask on the app's main handler. Calling showDialog again first cancels the
 * pending timer and the old dialog, so each dialog gets its own full delay. dismissDialog closes
 * it early and removes the timer.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.app.Activity;
import android.os.Handler;

import com.yy.ent.whistle.mobile.WhistleApp;

public final class AutoDismissDialogHelper {

	private Activity activity;

	private long delayMillis;

	private String message;

	private Handler handler;

	DialogHelper dialogHelper;

	public AutoDismissDialogHelper(final Activity activity, final String message,
			final long delayMillis) {
		this.activity = activity;
		this.message = message;
		this.delayMillis = delayMillis;
		dialogHelper = new DialogHelper(this.activity);
		handler = WhistleApp.mainHandler;
	}

	/**
	 * 显示dialog，显示delayMillis毫秒后自动消失
	 */
	public final void showDialog() {
		if (dialogHelper == null || activity == null) {
			return;
		}
		// Removes any timer from an earlier call so it cannot close the dialog about to be shown
		// before its own delay ends.
		dismissDialog();

		// Passing false makes the dialog ignore the back key and outside touches, so only the
		// timer or dismissDialog closes it.
		dialogHelper.showProgressDialog(message, false);
		handler.postDelayed(dismissTask, delayMillis);
	}

	/**
	 * Field initializers run before the constructor body, so dialogHelper is still null when this
	 * task is built. That works because the task reads owner.dialogHelper only when it runs.
	 */
	private Runnable dismissTask = new AutoDismissTask(this);

	/**
	 * 手动dismiss
	 */
	public final void dismissDialog() {
		handler.removeCallbacks(dismissTask);
		if (dialogHelper != null) {
			dialogHelper.dismiss();
		}
	}
}
