package com.yy.ent.whistle.mobile.ui.mine.songs.item;

/**
 * Told that a row was clicked, with the checked state the click asks for.
 */
public interface ItemCheckListener {

    void onCheckedChanged(boolean checked);
}
