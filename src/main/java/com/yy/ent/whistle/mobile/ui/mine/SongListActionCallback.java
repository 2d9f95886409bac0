/*
 * Wires the play-all and manage-all buttons of a song list to its fragment, keeping the list given
 * at construction for the manage action.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.ui.mine.adapter.ActionButtonsListener;

import java.util.List;

final class SongListActionCallback implements ActionButtonsListener {
  final CommonMusicListViewFragment fragment;
  final List songList;

  SongListActionCallback(CommonMusicListViewFragment inFragment, List inSongList) {
    fragment = inFragment;
    songList = inSongList;
  }

  @Override
  public final void onPlayAll() {
    fragment.toPlay(0, null);
  }

  @Override
  public final void onManageAll() {
    fragment.toManageAllSongs(songList);
  }
}
