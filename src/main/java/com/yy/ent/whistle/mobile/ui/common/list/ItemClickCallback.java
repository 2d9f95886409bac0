/*
 * Receives the value tied to a clicked view in a grouped row.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

public interface ItemClickCallback<T> {
	public void onItemClick(T item);
}
