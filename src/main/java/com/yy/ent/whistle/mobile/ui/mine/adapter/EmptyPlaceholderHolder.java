/*
 * Wraps the placeholder row view and keeps a reference to the EmptyPlaceholderAdapter that created
 * it.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;

public final class EmptyPlaceholderHolder extends ListViewHolder {

  final EmptyPlaceholderAdapter parent;

  public EmptyPlaceholderHolder(EmptyPlaceholderAdapter parent, View itemView) {
    super(itemView);
    this.parent = parent;
  }
}
