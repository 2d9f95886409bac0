/*
 * Adds an empty row inflated from list_item_placeholder. The row is reported as disabled, and
 * binding does nothing because the row shows no data.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

/**
 * 占位列表项
 */
public final class PlaceholderAdapter extends ListItem {

    public PlaceholderAdapter(Context context) {
        super(context, 5);
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_placeholder, parent, false);
        return new PlaceholderHolder(v);
    }

    @Override
    public final void bindViewHolder(ListViewHolder viewHolder, int type, int position) {
    }

    /**
     * No listener is attached by this item, so the row is disabled and carries no click handling
     * of its own.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
