/*
 * Shows a button row inflated from list_item_button and forwards taps on that row to the listener
 * given at construction. createViewHolder wraps the inflated view in a ButtonHolder.
 * bindViewHolder attaches this item to the holder's rootView, and onClick then passes the tapped
 * view on to the stored listener.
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
 * 通用按钮区列表项
 */
public final class ClickListenerAdapter extends ListItem implements View.OnClickListener {
    private View.OnClickListener clickListener;
    public ClickListenerAdapter(Context context, View.OnClickListener clickListener) {
        super(context, 4);
        this.clickListener = clickListener;
    }

    @Override
    public final ListViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.list_item_button, parent, false);
        return new ButtonHolder(v);
    }

    @Override
    public final void bindViewHolder(ListViewHolder viewHolder, int type, int position) {
        ButtonHolder buttonHolder = (ButtonHolder) viewHolder;
        // With no listener, this item attaches no click handler to the row.
        if (clickListener != null) {
            buttonHolder.rootView.setOnClickListener(this);
        }
    }

    /**
     * The row reports itself as disabled. Taps are handled through the listener on rootView, not
     * through this flag.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

}
