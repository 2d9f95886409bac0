/*
 * Starts a full reload when the user pulls the My Music list: song books are refreshed, the count
 * loader restarts and user details are refreshed.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.widget.ListView;

import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.OnRefreshListener;

final class PullRefreshListener implements OnRefreshListener<ListView> {
  final MyMusicFragment fragment;

  PullRefreshListener(MyMusicFragment inFragment) {
    fragment = inFragment;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    fragment.mySongBookManager.refreshSongBooks();
    fragment.myMusicManager.restartCountLoader();
    fragment.refreshUserDetails();

  }
}
