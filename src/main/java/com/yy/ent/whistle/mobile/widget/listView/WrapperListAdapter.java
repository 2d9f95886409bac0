/*
 * Base class for list adapters that wrap another adapter. Every ListAdapter call, including
 * observer registration, goes straight to the wrapped adapter with positions unchanged. A subclass
 * that adds or hides rows must therefore override the count, item, id, view and enabled methods
 * together to keep positions consistent. getWrappedAdapter exposes the inner adapter to framework
 * code that looks for android's WrapperListAdapter.
 */
package com.yy.ent.whistle.mobile.widget.listView;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A ListAdapter that passes every call on to the adapter it wraps; subclasses change the calls
 * they need to.
 */
public abstract class WrapperListAdapter implements android.widget.WrapperListAdapter {

    /**
     * Must not be null, because every method calls it without a check.
     */
    protected final ListAdapter wrappedAdapter;

    public WrapperListAdapter(ListAdapter wrapped) {
        this.wrappedAdapter = wrapped;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrappedAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return wrappedAdapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are registered on the wrapped adapter, so its notifyDataSetChanged reaches the
        // list directly.
        wrappedAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return wrappedAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return wrappedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrappedAdapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return wrappedAdapter.getView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    /**
     * A subclass that adds view types of its own must raise this count to match.
     */
    @Override
    public int getViewTypeCount() {
        return wrappedAdapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return wrappedAdapter.isEmpty();
    }
}
