/*
 * Callback for taps on the album header's action view.
 */
package com.yy.ent.whistle.mobile.ui.albums;

public interface HeaderClickListener {

	public void onHeaderClick();
}
