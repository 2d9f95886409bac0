/*
 * List adapter that declares exactly two view types, fixed in the constructor.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.android.bass.widget.list.BaseListAdapter;

/**
 * Two-type item adapter.
 */
public final class TwoTypeHeaderAdapter extends BaseListAdapter {

  private final int typeCount;

  public TwoTypeHeaderAdapter() {
    this.typeCount = 2;
  }

  @Override
  public int getViewTypeCount() {
    return typeCount;
  }
}
