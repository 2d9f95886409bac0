package com.yy.android.bass.widget.list;

import android.content.Context;
import android.view.ViewGroup;

/**
 * One row of a {@link BaseListAdapter}. The item makes the holder for its view type and binds its
 * own data to it; rows of the same view type share recycled holders.
 */
public abstract class ListItem {

    protected Context context;
    protected int viewType;
    private boolean selected;

    public ListItem(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    public ListItem(Context context) {
        this(context, 0);
    }

    /**
     * For items that keep their own context and report their own view type.
     */
    protected ListItem() {
    }

    public Context getContext() {
        return context;
    }

    /**
     * The adapter recycles rows by this value, so it must lie below the adapter's view type count.
     */
    public int getViewType() {
        return viewType;
    }

    public abstract ListViewHolder createViewHolder(ViewGroup parent);

    /**
     * Fills the holder; count is the number of rows in the adapter.
     */
    public void bindViewHolder(ListViewHolder holder, int position, int count) {
    }

    /**
     * Whether the list treats the row as clickable.
     */
    public boolean isEnabled() {
        return true;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
