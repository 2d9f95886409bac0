/*
 * Wraps a grid's list adapter so header rows come first. Each header row takes numColumns cells:
 * the header's view, data and selectability sit in the row's first cell, and the other cells are
 * invisible fillers. Positions below headers.size() * numColumns belong to headers. Later
 * positions are shifted down by that count and passed to the wrapped adapter. setNumColumns has to
 * match the grid's real column count, or header cells and item positions misalign.
 */
package com.yy.ent.whistle.mobile.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * Puts header rows before a grid adapter's cells. Each header fills a whole row: the header view
 * in the first column and empty cells in the others.
 */
public class HeaderGridAdapter implements WrapperListAdapter {

    private final ArrayList<HeaderItem> headers;
    private final ListAdapter adapter;
    private int numColumns = 1;

    public HeaderGridAdapter(ArrayList<HeaderItem> headers, ListAdapter adapter) {
        this.headers = headers;
        this.adapter = adapter;
    }

    public void setNumColumns(int numColumns) {
        // Values below 1 are ignored, which also keeps the divisions and modulo below from ever
        // using zero.
        if (numColumns >= 1 && this.numColumns != numColumns) {
            this.numColumns = numColumns;
        }
    }

    /**
     * Number of positions the headers take. For example, 2 headers in a 3-column grid take 6
     * cells, so position 7 is wrapped item 1.
     */
    private int headerCells() {
        return headers.size() * numColumns;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public int getCount() {
        return headerCells() + (adapter != null ? adapter.getCount() : 0);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        if (position < headerCells()) {
            // Only the first cell of a header row can be enabled, and only when that header is
            // selectable; fillers never are.
            return position % numColumns == 0 && headers.get(position / numColumns).isSelectable;
        }
        return adapter != null && adapter.isEnabled(position - headerCells());
    }

    @Override
    public Object getItem(int position) {
        if (position < headerCells()) {
            return position % numColumns == 0 ? headers.get(position / numColumns).data : null;
        }
        return adapter != null ? adapter.getItem(position - headerCells()) : null;
    }

    @Override
    public long getItemId(int position) {
        if (position >= headerCells() && adapter != null) {
            return adapter.getItemId(position - headerCells());
        }
        return -1;
    }

    @Override
    public boolean hasStableIds() {
        return adapter != null && adapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < headerCells()) {
            View headerView = headers.get(position / numColumns).view;
            if (position % numColumns == 0) {
                return headerView;
            }
            View empty = convertView != null ? convertView : new View(parent.getContext());
            empty.setVisibility(View.INVISIBLE);
            // Fillers copy the header's current height so the grid row lays out as tall as the
            // header it belongs to.
            empty.setMinimumHeight(headerView.getHeight());
            return empty;
        }
        return adapter.getView(position - headerCells(), convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCells()) {
            // Header cells are kept out of view recycling, so header views and fillers are not
            // handed back as convertView for wrapped items.
            return IGNORE_ITEM_VIEW_TYPE;
        }
        return adapter != null ? adapter.getItemViewType(position - headerCells()) : 0;
    }

    @Override
    public int getViewTypeCount() {
        return adapter != null ? adapter.getViewTypeCount() : 1;
    }

    @Override
    public boolean isEmpty() {
        // Empty only when there are no headers and the wrapped adapter is missing or empty.
        return (adapter == null || adapter.isEmpty()) && headers.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
