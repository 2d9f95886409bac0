/*
 * Opens the song edit menu on the list fragment when a row's more button is clicked, passing that
 * row's SongStatus item.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.android.yymusic.core.mine.song.model.SongStatus;
import com.yy.ent.whistle.mobile.ui.mine.adapter.item.ClickMoreListener;

final class SongStatusMenuCallback implements ClickMoreListener {
  final CommonMusicListViewFragment fragment;

  SongStatusMenuCallback(CommonMusicListViewFragment inFragment) {
    fragment = inFragment;
  }

  @Override
  public final void onClickMore(SongStatus item) {
    fragment.showEditSongMenu(item);
  }
}
