/*
 * Caches the title, action button, status icon, quality and artist texts, and numeric progress bar
 * of one downloading song row. They are looked up once when the row is inflated, so
 * DownloadingSongAdapter can update them on every bind without searching the layout again.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.android.bass.widget.progressbar.NumberProgressBar;

public final class DownloadingSongHolder extends ListViewHolder {

  public TextView titleText;
  public ImageButton actionButton;
  public ImageView statusIcon;
  public TextView qualityText;
  public TextView artistText;
  public NumberProgressBar progressBar;

  public DownloadingSongHolder(View itemView) {
    super(itemView);
    titleText = (TextView) itemView.findViewById(R.id.title_text);
    actionButton = (ImageButton) itemView.findViewById(R.id.action_button);
    statusIcon = (ImageView) itemView.findViewById(R.id.status_icon);
    qualityText = (TextView) itemView.findViewById(R.id.quality_text);
    artistText = (TextView) itemView.findViewById(R.id.artist_text);
    progressBar = (NumberProgressBar) itemView.findViewById(R.id.progress_bar);
  }
}
