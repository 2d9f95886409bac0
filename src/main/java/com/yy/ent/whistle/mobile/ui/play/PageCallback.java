package com.yy.ent.whistle.mobile.ui.play;

/**
 * Told by a play list row when it is tapped, with the row's position in the list.
 */
public interface PageCallback {

    void onItemClick(int position);
}
