package com.yy.ent.whistle.mobile.ui.mv.list.item;

/**
 * Told when an MV row is checked or unchecked in edit mode.
 */
public interface OnMvSelectListener {

    void onMvSelected(boolean selected);
}
