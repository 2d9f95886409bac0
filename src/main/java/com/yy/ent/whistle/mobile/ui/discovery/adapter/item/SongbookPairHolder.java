/*
 * Row holder with exactly two song book cells, left at index 0 and right at index 1, each wrapping
 * a child view of the row.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.view.View;

import com.yy.ent.whistle.mobile.R;

public final class SongbookPairHolder extends ItemPairHolder {

	public static final int SIZE = 2;
	
	final SongbookItemHolder[] items = new SongbookItemHolder[SIZE];
	
	public SongbookPairHolder(View root) {
		super(root);
		items[0] = new SongbookItemHolder(root.findViewById(R.id.discover_musician_item_l));
		items[1] = new SongbookItemHolder(root.findViewById(R.id.discover_musician_item_r));
	}

	@Override
	public final SongbookItemHolder getItem(int index) {
		// Returns null for an index of SIZE or more.
		return items != null && items.length > index ? items[index] : null;
	}

}
