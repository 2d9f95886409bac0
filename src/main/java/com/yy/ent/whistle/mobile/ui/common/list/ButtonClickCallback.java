/*
 * Called when a ButtonListItem's button is clicked; it carries no data.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

public interface ButtonClickCallback<T> {
	public void onAction();
}
