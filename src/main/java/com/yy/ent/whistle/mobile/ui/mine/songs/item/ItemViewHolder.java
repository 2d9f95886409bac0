package com.yy.ent.whistle.mobile.ui.mine.songs.item;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;

public final class ItemViewHolder extends ListViewHolder {
  public View container;
  public TextView titleView;
  public TextView subtitleView;
  /**
   * Package-private, so only classes in this package can reach it.
   */
  View checkView;

  /**
   * Looks up the child views once, so rebinding a recycled row skips findViewById.
   */
  public ItemViewHolder(View itemView) {
    super(itemView);
    container = itemView.findViewById(2131361986);
    titleView = (TextView) itemView.findViewById(2131361869);
    subtitleView = (TextView) itemView.findViewById(2131361987);
    checkView = itemView.findViewById(2131361992);
  }


}
