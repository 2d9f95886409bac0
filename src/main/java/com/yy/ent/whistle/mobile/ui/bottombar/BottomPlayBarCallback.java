package com.yy.ent.whistle.mobile.ui.bottombar;

/**
 * Told by the bottom play bar when a song appears in it or leaves it.
 */
public interface BottomPlayBarCallback {

    void onStatusChanged();
}
