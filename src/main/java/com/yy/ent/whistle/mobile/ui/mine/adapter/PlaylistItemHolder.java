/*
 * Looks up the icon, title, count text, count icon and click target of a playlist row once, for
 * PlaylistItemAdapter to fill on each bind.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;

public final class PlaylistItemHolder extends ListViewHolder {

  ImageView icon;
  TextView titleText;
  TextView countText;
  ImageView countIcon;
  /**
   * A separate view that receives the row's clicks, rather than the whole row.
   */
  View clickTarget;

  public PlaylistItemHolder(View itemView) {
    super(itemView);
    icon = (ImageView) itemView.findViewById(R.id.icon);
    titleText = (TextView) itemView.findViewById(R.id.title_text);
    countText = (TextView) itemView.findViewById(R.id.count_text);
    countIcon = (ImageView) itemView.findViewById(R.id.count_icon);
    clickTarget = itemView.findViewById(R.id.click_target);
  }
}
