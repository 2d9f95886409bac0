/*
 * Receives the new selected state and decides whether a click may toggle.
 */
package com.yy.android.bass.widget.thumbView;

public interface ThumbActionListener {

	void onStateChanged(boolean selected);

	boolean canToggle();
}
