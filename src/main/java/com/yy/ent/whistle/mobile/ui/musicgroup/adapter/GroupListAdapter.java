/*
 * List adapter for the group list; it reports six view types to the list so that the list keeps
 * separate pools of recycled views for them.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter;

import com.yy.android.bass.widget.list.BaseListAdapter;
import com.yy.android.bass.widget.list.ListItem;

import java.util.List;

public final class GroupListAdapter extends BaseListAdapter {

    private List<ListItem> items = getItems();

    @Override
    public final int getViewTypeCount() {
        return 6;
    }
}
