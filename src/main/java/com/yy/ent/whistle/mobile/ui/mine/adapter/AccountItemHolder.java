/*
 * Looks up the avatar, texts, panels, badge and level icon once per inflated account row.
 * AccountItemAdapter writes to them on each bind, and exposing them as fields means binding needs
 * no repeated view searches.
 */
package com.yy.ent.whistle.mobile.ui.mine.adapter;

import com.yy.ent.whistle.mobile.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.mobile.ui.widget.badge.BadgeView;

public final class AccountItemHolder extends ListViewHolder {

  public ImageView avatar;
  public TextView nameText;
  public TextView subtitleText;
  public View playlistPanel;
  public View likesPanel;
  public TextView songCount;
  public TextView fansCount;
  public View songsPanel;
  public View fansPanel;
  public View footerView;
  public BadgeView badge;
  public ImageView levelIcon;
  /**
   * Adapter that created this holder.
   */
  final AccountItemAdapter parent;

  public AccountItemHolder(AccountItemAdapter parent, View itemView) {
    super(itemView);
    this.parent = parent;
    avatar = (ImageView) itemView.findViewById(R.id.avatar);
    nameText = (TextView) itemView.findViewById(R.id.name_text);
    subtitleText = (TextView) itemView.findViewById(R.id.subtitle_text);
    playlistPanel = itemView.findViewById(R.id.playlist_panel);
    likesPanel = itemView.findViewById(R.id.likes_panel);
    songCount = (TextView) itemView.findViewById(R.id.song_count);
    fansCount = (TextView) itemView.findViewById(R.id.fans_count);
    songsPanel = itemView.findViewById(R.id.songs_panel);
    fansPanel = itemView.findViewById(R.id.fans_panel);
    // Taken from footer_panel. A click here falls to the default case in the adapter's onClick and
    // reports the account.
    footerView = itemView.findViewById(R.id.footer_panel);
    badge = (BadgeView) itemView.findViewById(R.id.badge);
    levelIcon = (ImageView) itemView.findViewById(R.id.level_icon);
  }
}
