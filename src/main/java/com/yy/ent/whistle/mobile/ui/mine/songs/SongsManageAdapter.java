/*
 * Feeds ManageItem rows to a ListView, letting each item inflate and bind its own view holder.
 * Recycled row views carry their holder in the view tag. notifyDataSetChanged renumbers every
 * item's stored position so click listeners can map a row back to its index.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.ui.mine.songs.item.ManageItem;

import java.util.List;

public final class SongsManageAdapter extends BaseAdapter {

  final SongsManageFragment fragment;
  Context context;
  List<ManageItem> items;

  SongsManageAdapter(SongsManageFragment songsManageFragment, Context context,
      List<ManageItem> items) {
    this.fragment = songsManageFragment;
    this.context = context;
    this.items = items;
  }

  public ManageItem getSongItem(int index) {
    // Returns null when the list is null; an out-of-range index throws from List.get.
    return items == null ? null : items.get(index);
  }

  public void clearItems() {
    items.clear();
  }

  public void addItem(ManageItem item) {
    items.add(item);
  }

  public void addItems(List<ManageItem> items) {
    // The first call with no list adopts the caller's list object itself, so later adds and clears
    // change that list; later calls append a copy of the elements instead.
    if (this.items == null) {
      this.items = items;
    } else {
      this.items.addAll(items);
    }
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    return getSongItem(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0.
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ListItem item = items.get(position);
    View v;
    ListViewHolder vh;
    // A new row gets its holder from the item and keeps it in the tag; a recycled row reads it
    // back, which assumes every item builds the same holder type.
    if (convertView == null) {
      vh = item.createViewHolder(parent);
      v = vh.itemView;
      v.setTag(vh);
    } else {
      v = convertView;
      vh = (ListViewHolder) v.getTag();
    }
    // Position and view type are passed as 0; ManageItem ignores them and uses its own stored
    // position.
    item.bindViewHolder(vh, 0, 0);
    return v;
  }

  @Override
  public void notifyDataSetChanged() {
    // Renumbering runs before the redraw so positions match indices when rows are bound; e.g.
    // after removing the item at index 1 of three, the former index-2 item becomes 1.
    int cnt = getCount();
    for (int i = 0; i < cnt; i++) {
      getSongItem(i).setPosition(i);
    }
    super.notifyDataSetChanged();
  }

}
