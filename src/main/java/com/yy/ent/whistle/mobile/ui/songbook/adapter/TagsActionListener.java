package com.yy.ent.whistle.mobile.ui.songbook.adapter;

/**
 * The tag page's listener on its StickyGridAdapter.
 */
public interface TagsActionListener extends AlbumTypeListener {
}
