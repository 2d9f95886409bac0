/*
 * Relays playback-list events back to a list fragment: loading start and end toggle its progress
 * indicator, and a selected song is removed from the list.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.ui.common.MusicListCallback;

final class CommonMusicPlayCallback implements MusicListCallback {

  final CommonMusicListViewFragment fragment;

  CommonMusicPlayCallback(CommonMusicListViewFragment inFragment) {
    fragment = inFragment;
  }

  @Override
  public void onLoadingStart() {
    fragment.showProgress();
  }

  @Override
  public void onSongSelected(PlaySong deletedSong) {
    // The song must be a SongBaseInfo, or this cast throws ClassCastException.
    fragment.deleteItem((SongBaseInfo) deletedSong);
  }

  @Override
  public void onLoadingEnd() {
    fragment.hideProgress();
  }
}
