/*
 * Forwards a button click to the owning ButtonListItem's callback, read at click time, and ignores
 * the click when that callback is null.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {

	final ButtonListItem owner;

	ButtonClickListener(ButtonListItem owner) {
		super();
		this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	public final void onClick(View v) {
		if (owner.callback != null) {
			owner.callback.onAction();
		}
	}
}
