/*
 * Holds a button-row view for ClickListenerAdapter and exposes the row itself as rootView, so that
 * a click listener can be attached to the whole row.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;

/**
 * 通用按钮区列表项的ViewHolder
 */
public final class ButtonHolder extends ListViewHolder {
    public View rootView;
    public ButtonHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }
}
