/*
 * Binds a playlist row from a ListHeaderModel: its title, its icon and, unless hidden, a count
 * with its own icon. A tap on the row's click target calls the PlaylistItemListener's onClick,
 * which receives no data.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;

public final class PlaylistItemAdapter extends ListItem implements View.OnClickListener {

  private ListHeaderModel data;
  private PlaylistItemListener listener;
  /**
   * The public constructor sets this to true; when it is true, the count text and icon are hidden.
   */
  private boolean hideCount;

  private PlaylistItemAdapter(Context context, ListHeaderModel data) {
    super(context, 1);
    this.data = data;
  }

  public PlaylistItemAdapter(Context context, ListHeaderModel data, byte power) {
    this(context, data);
    this.hideCount = true;
  }

  @Override
  public ListViewHolder createViewHolder(ViewGroup parent) {
    return new PlaylistItemHolder(
        LayoutInflater.from(getContext()).inflate(R.layout.view_playlist_item, parent, false));
  }

  @Override
  public boolean isEnabled() {
    return false;
  }

  @Override
  public void bindViewHolder(ListViewHolder viewHolder, int section, int offset) {
    PlaylistItemHolder holder = (PlaylistItemHolder) viewHolder;
    // If data is null, the row keeps whatever it showed at its last bind.
    if (null != data) {
      holder.titleText.setText(data.getTitle());
      if (hideCount) {
        holder.countText.setVisibility(View.GONE);
        holder.countIcon.setVisibility(View.GONE);
      } else {
        holder.countText.setText(data.getCount() + "");
        holder.countIcon.setImageResource(data.getCountIconRes());
        holder.countText.setVisibility(View.VISIBLE);
        holder.countIcon.setVisibility(View.VISIBLE);
      }
      holder.icon.setImageResource(data.getIconRes());
      // The click listener is attached only if a listener was set before this bind, and onClick
      // relies on that listener being non-null.
      if (null != listener) {
        holder.clickTarget.setOnClickListener(this);
      }
    }
  }

  public void setListener(PlaylistItemListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    listener.onClick();
  }
}
