/*
 * Callback that reports the index of the option chosen in a dialog.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

public interface OnChoiceSelectedListener {

	public abstract void onChoiceSelected(int index);
}
