/*
 * Handles toolbar clicks on the favorite-songs screen: view id 0 navigates back and every other id
 * is ignored.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class FavorToolbarListener implements ActionBarListener {
  final FavorMusicFragment fragment;

  FavorToolbarListener(FavorMusicFragment inFragment) {
    fragment = inFragment;
  }

  @Override
  public final void onActionClick(int viewId) {
    if (viewId == 0) {
      fragment.goBack();
    }
  }
}
