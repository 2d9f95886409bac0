/*
 * Forwards a tapped song row to the fragment's play method, with the position shifted down by the
 * fragment's header count.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.view.View;
import android.widget.AdapterView;

import com.yy.ent.whistle.mobile.ui.mine.adapter.item.SongStatusAdapter;

final class CommonMusicItemClickListener implements AdapterView.OnItemClickListener {
  final CommonMusicListViewFragment fragment;

  CommonMusicItemClickListener(CommonMusicListViewFragment inFragment) {
    fragment = inFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Only rows 1 to count minus 1 are accepted; position 0 and out-of-range positions do nothing.
    if (position <= 0 || position >= fragment.adapter.getCount()) {
      return;
    }
    fragment.toPlay(position - fragment.onGetHeaderCountForPlay(),
      (SongStatusAdapter) fragment.adapter.getListItem(position));
  }
}
