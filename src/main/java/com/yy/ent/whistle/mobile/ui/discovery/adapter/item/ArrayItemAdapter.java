/*
 * Base group item that shows an array of values in one row inflated from a shared layout, leaving
 * subclasses to wrap that row in an ItemPairHolder and fill it. The row is reported as disabled.
 * Binding casts the holder back to ItemPairHolder, so createHolder must return the holder type
 * that bindHolder expects.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.common.list.BaseGroupItem;

public abstract class ArrayItemAdapter<T> extends BaseGroupItem<T> {

	/**
	 * The same array passed to the superclass, kept here so subclasses can index it directly.
	 */
	protected T[] items2;

	public ArrayItemAdapter(Context context, Integer requestId, T[] items) {
		super(context, requestId, items);
		this.items2 = items;
	}

	@Override
	public final ListViewHolder createViewHolder(ViewGroup parent) {
		View root = LayoutInflater.from(getContext()).inflate(R.layout.discovery_item_musician_group, parent, false);
		return createHolder(root);
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}
	
	@Override
	public final void bindViewHolder(ListViewHolder holderBase, int currentPosition, int totalPosition) {
		ItemPairHolder holder = (ItemPairHolder) holderBase;
		bindHolder(holder);
	}
	
	public abstract ItemPairHolder createHolder(View root);
	
	public abstract void bindHolder(ItemPairHolder holder);

}
