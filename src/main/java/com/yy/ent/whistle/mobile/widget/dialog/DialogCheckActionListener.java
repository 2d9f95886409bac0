/*
 * Confirm callback that also receives the checkbox state. DialogConfirmListener calls onConfirmed
 * in place of onPositive when the listener is of this type.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

public interface DialogCheckActionListener extends DialogActionListener {
	void onConfirmed(boolean isChecked);
}
