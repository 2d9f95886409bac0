/*
 * Callback that reports the index of the chosen menu item.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

public interface OnMenuItemSelectedListener {

	public abstract void onMenuItemSelected(int index);
}
