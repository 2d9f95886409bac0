/*
 * Adds a static placeholder row. It inflates the placeholder layout, has nothing to bind and
 * reports itself not enabled.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;

/**
 * Empty placeholder.
 */
public final class EmptyPlaceholderAdapter extends ListItem {

  public EmptyPlaceholderAdapter(Context context) {
    super(context, 6);
  }

  @Override
  public ListViewHolder createViewHolder(ViewGroup parent) {
    return new EmptyPlaceholderHolder(this,
        LayoutInflater.from(getContext()).inflate(R.layout.view_empty_placeholder, parent, false));
  }

  @Override
  public void bindViewHolder(ListViewHolder viewHolder, int section, int offset) {
  }

  @Override
  public boolean isEnabled() {
    return false;
  }
}
