/*
 * Wraps a placeholder row for PlaceholderAdapter and keeps no child views, because nothing is
 * bound.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;

/**
 * 占位列表项的ViewHolder
 */
public final class PlaceholderHolder extends ListViewHolder {
    public PlaceholderHolder(View itemView) {
        super(itemView);
    }
}
