/*
 * Holds its own ArrayList of ListItems and hands each row's view type, enabled state, holder
 * creation and binding to the item at that position. getView reuses the holder stored in a
 * recycled view's tag; when there is none, the item creates a new holder, which is then tagged
 * onto its view. None of the mutators calls notifyDataSetChanged, so callers do that after
 * changing the items.
 */
package com.yy.android.bass.widget.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of {@link ListItem}s: each row asks its item for the view type, a holder of
 * that type (made once per recycled view) and the binding.
 */
public class BaseListAdapter extends BaseAdapter {

    /**
     * Types 0 to 9 unless a subclass says otherwise.
     */
    private static final int DEFAULT_VIEW_TYPE_COUNT = 10;

    /**
     * setItems and addItems copy elements into this list, so later changes to a passed list do not
     * show here. getItems, however, returns this live list.
     */
    private List<ListItem> items = new ArrayList<ListItem>();

    public List<ListItem> getItems() {
        return items;
    }

    public void setItems(List<? extends ListItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void addItem(ListItem item) {
        items.add(item);
    }

    public void addItem(int position, ListItem item) {
        items.add(position, item);
    }

    public void removeItem(ListItem item) {
        items.remove(item);
    }

    public void addItems(List<? extends ListItem> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void clearItems() {
        items.clear();
    }

    public ListItem getListItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Each item's getViewType must be in 0..9 to fit this count.
        return DEFAULT_VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        return getListItem(position).getViewType();
    }

    @Override
    public boolean isEnabled(int position) {
        return getListItem(position).isEnabled();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled(position) for each row, since items decide
        // this one by one.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = getListItem(position);
        ListViewHolder holder = null;
        // The tag check skips a recycled view that carries no holder, and a new holder is made
        // instead.
        if (convertView != null && convertView.getTag() instanceof ListViewHolder) {
            holder = (ListViewHolder) convertView.getTag();
        }
        if (holder == null) {
            holder = item.createViewHolder(parent);
            holder.itemView.setTag(holder);
        }
        // The total count is passed so an item can treat, for example, the last row differently.
        item.bindViewHolder(holder, position, getCount());
        return holder.itemView;
    }
}
