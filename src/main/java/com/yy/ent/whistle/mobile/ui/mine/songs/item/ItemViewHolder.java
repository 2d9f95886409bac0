/*
 * Holds the views of one manage row, looked up once when the row is inflated so later binds reuse
 * them.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs.item;

import android.view.View;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.R;

public final class ItemViewHolder extends ListViewHolder {
  public View container;
  public TextView titleView;
  public TextView subtitleView;
  View checkView;

  public ItemViewHolder(View itemView) {
    super(itemView);
    // The container field takes the view with id check_btn.
    container = itemView.findViewById(R.id.check_btn);
    titleView = (TextView) itemView.findViewById(R.id.title);
    subtitleView = (TextView) itemView.findViewById(R.id.details);
    // checkView takes the view with id wrapper_layout, which ManageItem enables and makes
    // clickable.
    checkView = itemView.findViewById(R.id.wrapper_layout);
  }


}
