/*
 * Callback for DialogHelper's confirm and action dialogs: onPositive for the confirm button,
 * onNegative for the cancel button or a cancel.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

public interface DialogActionListener {

	void onNegative();

	void onPositive();
}
