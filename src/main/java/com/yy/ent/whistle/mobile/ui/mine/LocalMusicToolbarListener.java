/*
 * Routes toolbar clicks on the local music screen: view id 0 goes back, and any other id opens the
 * fragment's options menu.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class LocalMusicToolbarListener implements ActionBarListener {
  final LocalMusicFragment fragment;

  LocalMusicToolbarListener(LocalMusicFragment inFragment) {
    fragment = inFragment;
  }

  @Override
  public final void onActionClick(int viewId) {
    if (viewId == 0) {
      fragment.goBack();
    } else {
      fragment.showOptionsMenu();
    }
  }
}
