/*
 * Exposes every list entry as an MvItem: getListItem and getItem both go through getMvItem, which
 * casts the base adapter's entry, so an entry of any other type throws ClassCastException.
 */
package com.yy.ent.whistle.mobile.ui.mv.list;

import com.yy.android.bass.widget.list.BaseListAdapter;
import com.yy.android.bass.widget.list.ListItem;
import com.yy.ent.whistle.mobile.ui.mv.list.item.MvItem;

/**
 * Mv 列表的 adapter
 */
public final class MvListAdapter extends BaseListAdapter {

    @Override
    public ListItem getListItem(int position) {
        return getMvItem(position);
    }

    public MvItem getMvItem(int position) {
        return (MvItem) super.getListItem(position);
    }

    @Override
    public Object getItem(int i) {
        return getMvItem(i);
    }

}
