/*
 * Holds the SectionItem view of a section header row, along with the PlaylistAdapter that created
 * the holder.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.widget.SectionItem;

final class SectionHolder extends ListViewHolder {

  public SectionItem sectionItem;
  final PlaylistAdapter parent;

  public SectionHolder(PlaylistAdapter parent, View itemView) {
    super(itemView);
    this.parent = parent;
    sectionItem = (SectionItem) itemView.findViewById(R.id.section_item);
  }
}
