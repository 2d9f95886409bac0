package com.yy.ent.whistle.mobile.ui.songbook.adapter;

/**
 * Listener a StickyGridAdapter is given; the adapter selects a clicked tag itself.
 */
public interface AlbumTypeListener {
}
