/*
 * Finds the download button, delete-all button and info text in an inflated downloading header
 * once, for DownloadingMusicCategoryItem to fill on each bind.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;

/**
 * Holder for the pause/resume and delete-all buttons of the downloading header.
 */
public final class DownloadingItemHolder extends ListViewHolder {

  /**
   * Its label and tag switch between pause and resume.
   */
  Button downloadButton;
  View deleteButton;
  TextView infoText;

  public DownloadingItemHolder(View itemView) {
    super(itemView);
    downloadButton = (Button) itemView.findViewById(R.id.btn_pause_download);
    deleteButton = itemView.findViewById(R.id.btn_delete_all);
    infoText = (TextView) itemView.findViewById(R.id.info_downloading);
  }
}
