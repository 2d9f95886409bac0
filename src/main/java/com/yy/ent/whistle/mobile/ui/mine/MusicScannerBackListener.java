/*
 * Sends the scanner fragment back on any toolbar click; the clicked view id is not checked, unlike
 * the other toolbar listeners.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.widget.ActionBarListener;

final class MusicScannerBackListener implements ActionBarListener {
  final MusicScannerFragment fragment;

  MusicScannerBackListener(MusicScannerFragment inFragment) {
    fragment = inFragment;
  }

  @Override
  public final void onActionClick(int viewId) {
    fragment.goBack();
  }

}
