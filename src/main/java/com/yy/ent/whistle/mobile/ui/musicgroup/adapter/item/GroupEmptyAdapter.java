/*
 * List item for an empty state. It inflates a fixed layout into a GroupEmptyHolder, binds no data
 * and reports itself as not enabled, so the row cannot be selected.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class GroupEmptyAdapter extends ListItem {

    public GroupEmptyAdapter(Context context) {
        // Passes 2 to ListItem, a value that differs from the 1 and 3 used by the other group
        // items.
        super(context, 2);
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
    	View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_group_empty_adapter, null);
    	return new GroupEmptyHolder(view);
    }

    @Override
    public final void bindViewHolder(ListViewHolder holder, int position, int itemViewType) {
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

}
