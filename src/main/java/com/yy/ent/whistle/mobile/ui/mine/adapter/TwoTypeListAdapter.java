/*
 * List adapter that reports exactly two view types.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.android.bass.widget.list.BaseListAdapter;

public final class TwoTypeListAdapter extends BaseListAdapter {

  @Override
  public int getViewTypeCount() {
    return 2;
  }
}
