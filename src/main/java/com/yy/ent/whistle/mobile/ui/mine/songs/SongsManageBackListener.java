/*
 * Sends any action bar click to the fragment's goBack, whatever action code arrives.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class SongsManageBackListener implements ActionBarListener {

  final SongsManageFragment fragment;

  SongsManageBackListener(SongsManageFragment songsManageFragment) {
    fragment = songsManageFragment;
  }

  @Override
  public final void onActionClick(int backPress) {
    fragment.goBack();
  }

}
