/*
 * Click handler for RecommendMenuDialog's first entry. It reports index 0 to the dialog's
 * listener, then closes the menu.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;

final class RecommendMenuFirstListener implements View.OnClickListener {
	final RecommendMenuDialog menuDialog;

	RecommendMenuFirstListener(final RecommendMenuDialog menuDialog) {
		this.menuDialog = menuDialog;
	}

	@Override
	public final void onClick(final View view) {
		if (menuDialog.listener != null) {
			menuDialog.listener.onMenuItemSelected(0);
		}
		// The menu closes even when no listener is set.
		menuDialog.dismiss();
	}
}
