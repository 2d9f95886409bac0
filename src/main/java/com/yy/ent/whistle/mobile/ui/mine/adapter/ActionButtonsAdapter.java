/*
 * Shows a row holding a left and a right button and forwards their clicks to an
 * ActionButtonsListener: the left one to onPlayAll and the right one to onManageAll.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;

/**
 * Adapter for left and right button.
 */
public final class ActionButtonsAdapter extends ListItem implements View.OnClickListener {

  private int mode;
  /**
   * Must be set through setListener before a button is clicked, because onClick calls it without a
   * null check.
   */
  private ActionButtonsListener listener;

  public ActionButtonsAdapter(Context context, int mode) {
    super(context, 1);
    this.mode = mode;
  }

  @Override
  public ListViewHolder createViewHolder(ViewGroup parent) {
    return new ActionButtonsHolder(
        LayoutInflater.from(getContext()).inflate(R.layout.view_action_buttons_divider, parent, false));
  }

  @Override
  public boolean isEnabled() {
    // The row itself reports not enabled, so only its two buttons respond to taps.
    return false;
  }

  @Override
  public void bindViewHolder(ListViewHolder viewHolder, int section, int offset) {
    ActionButtonsHolder holder = (ActionButtonsHolder) viewHolder;
    holder.leftButton.setOnClickListener(this);
    holder.rightButton.setOnClickListener(this);
  }

  public void setListener(ActionButtonsListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.button_left:
    	listener.onPlayAll();
        break;
      case R.id.button_right:
        listener.onManageAll();
        break;
      default:
        break;
    }
  }
}
