package com.yy.ent.whistle.mobile.widget.dialog;

/**
 * Set on a ReadyToAddSongDialog to hear its confirm button.
 */
public interface ReadyToAddSongListener {
}
