/*
 * Caches the icon, title, subtitle and extra icon of a local music row for the adapter that binds
 * it.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;

public final class LocalMusicHolder extends ListViewHolder {

  public ImageView coverView;
  public TextView titleText;
  public TextView subtitleText;
  public View extraIcon;
  public View clickArea;

  public LocalMusicHolder(View itemView) {
    super(itemView);
    coverView = (ImageView) itemView.findViewById(R.id.icon);
    titleText = (TextView) itemView.findViewById(R.id.title_text);
    subtitleText = (TextView) itemView.findViewById(R.id.local_music_count);
    extraIcon = itemView.findViewById(R.id.extra_icon);
    // The whole row view is the click area, so a listener on it catches a tap anywhere in the row.
    clickArea = itemView;
  }
}
