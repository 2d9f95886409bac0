/*
 * Forwards one row's check change to the fragment together with that row's current list position.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import com.yy.ent.whistle.mobile.ui.mine.songs.item.ItemCheckListener;
import com.yy.ent.whistle.mobile.ui.mine.songs.item.ManageItem;

final class SongItemUpdateListener implements ItemCheckListener {

  final SongsManageFragment fragment;
  final ManageItem item;

  SongItemUpdateListener(SongsManageFragment songsManageFragment, ManageItem manageItem) {
    fragment = songsManageFragment;
    item = manageItem;
  }

  @Override
  public final void onCheckedChanged(boolean checked) {
    // Position is read at click time, so it reflects the renumbering done by the adapter's
    // notifyDataSetChanged rather than the index at creation.
    fragment.updateListItemPartly(item.getPosition(), checked);
  }

}
