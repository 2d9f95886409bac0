/*
 * Click handler for RecommendMenuDialog that closes the menu without reporting any menu index.
 */
package com.yy.ent.whistle.mobile.widget.dialog;

import android.view.View;

final class RecommendMenuDismissListener implements View.OnClickListener {
	final RecommendMenuDialog menuDialog;

	RecommendMenuDismissListener(final RecommendMenuDialog menuDialog) {
		this.menuDialog = menuDialog;
	}

	@Override
	public final void onClick(final View view) {
		if (menuDialog.listener != null) {
			OnMenuItemSelectedListener menuListener = menuDialog.listener;
		}
		menuDialog.dismiss();
	}
}
