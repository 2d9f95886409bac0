/*
 * Callback for the two buttons of BottomActionDialog; the dialog closes after either one is
 * called.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

public interface BottomActionListener {

	void onFirstAction();

	void onSecondAction();
}
