/*
 * List adapter that the member grid fills with avatar items; it keeps only a reference to the base
 * adapter's items.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.adapter;

import com.yy.android.bass.widget.list.BaseListAdapter;
import com.yy.android.bass.widget.list.ListItem;

import java.util.List;

public final class GroupMemberAdapter extends BaseListAdapter {

    private List<ListItem> items = getItems();
}
