/*
 * Holds the left and right button views of the action-buttons row so ActionButtonsAdapter can
 * attach click listeners on each bind.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.view.View;

import com.yy.android.bass.widget.list.ListViewHolder;

final class ActionButtonsHolder extends ListViewHolder {

  View leftButton;
  View rightButton;

  public ActionButtonsHolder(View itemView) {
    super(itemView);
    leftButton = itemView.findViewById(R.id.button_left);
    rightButton = itemView.findViewById(R.id.button_right);
  }
}
