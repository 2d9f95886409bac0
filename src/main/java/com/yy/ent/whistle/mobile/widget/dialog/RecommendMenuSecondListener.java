/*
 * Click handler for RecommendMenuDialog's second entry. It reports index 1 to the dialog's
 * listener, then closes the menu.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;

final class RecommendMenuSecondListener implements View.OnClickListener {
	final RecommendMenuDialog menuDialog;

	RecommendMenuSecondListener(final RecommendMenuDialog menuDialog) {
		this.menuDialog = menuDialog;
	}

	@Override
	public final void onClick(final View view) {
		if (menuDialog.listener != null) {
			menuDialog.listener.onMenuItemSelected(1);
		}
		// The menu closes even when no listener is set.
		menuDialog.dismiss();
	}
}
