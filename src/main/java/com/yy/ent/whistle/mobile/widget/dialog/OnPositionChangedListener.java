/*
 * Callback that reports a new selection position.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

public interface OnPositionChangedListener {

	public abstract void onPositionChanged(int selection);
}
