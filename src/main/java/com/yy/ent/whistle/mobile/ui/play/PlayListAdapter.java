/*
 * Empty subclass of BaseListAdapter that holds the PlayListItem rows shown by PlayListFragment.
 */
package com.yy.ent.whistle.mobile.ui.play;

import com.yy.android.bass.widget.list.BaseListAdapter;

final class PlayListAdapter extends BaseListAdapter {
}
