package com.yy.ent.whistle.mobile.ui.mv.list.item;

/**
 * Told when an MV row is tapped outside edit mode.
 */
public interface OnMvClickListener {

    void onMvClick();
}
