/*
 * Callback that reports a chosen integer value.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

public interface OnValueSelectedListener {

	public abstract void onValueSelected(int value);
}
