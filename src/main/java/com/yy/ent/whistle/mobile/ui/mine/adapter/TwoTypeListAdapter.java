package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.android.bass.widget.list.ItemListAdapter;

public final class TwoTypeListAdapter extends ItemListAdapter {

  @Override
  public int getViewTypeCount() {
    // Declares two view types for the list to recycle separately.
    return 2;
  }
}
