/*
 * On an action, posts a RefreshRunnable to the UI thread so the pull-to-refresh list can end its
 * refreshing state.
 */
package com.yy.ent.whistle.mobile.ui.mine;

final class MyMusicRefreshCallback implements ActionCallback {

  final MyMusicFragment fragment;

  MyMusicRefreshCallback(MyMusicFragment inFragment) {
    fragment = inFragment;
  }

  @Override
  public final void onAction() {
    fragment.getActivity().runOnUiThread(new RefreshRunnable(this));
  }

}
