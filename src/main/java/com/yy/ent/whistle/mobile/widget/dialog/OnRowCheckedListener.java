/*
 * Callback that reports the index of the row just checked in SingleCheckedListDialog.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

public interface OnRowCheckedListener {

	public abstract void onRowChecked(int index);
}
