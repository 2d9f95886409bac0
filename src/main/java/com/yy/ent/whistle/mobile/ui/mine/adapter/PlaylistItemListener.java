package com.yy.ent.whistle.mobile.ui.mine.adapter;

/**
 * Told when a fixed entry of a song list is clicked.
 */
public interface PlaylistItemListener {

    void onClick();
}
