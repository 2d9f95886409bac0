package com.yy.ent.whistle.mobile.widget.listView;

/**
 * Set on a {@link BaseExpandableAdapter} to hear its rows expand and collapse.
 */
public interface OnItemToggleListener {
}
