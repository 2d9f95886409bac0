/*
 * Answers any action event by reloading the local music fragment; the event is not inspected, so
 * every event triggers the same refresh.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.ui.common.ActionEvent;
import com.yy.ent.whistle.mobile.ui.common.ActionListener;

final class LocalMusicRefreshCallback implements ActionListener {
  final LocalMusicFragment fragment;

  LocalMusicRefreshCallback(LocalMusicFragment inFragment) {
    fragment = inFragment;
  }

  @Override
  public final void onAction(ActionEvent event) {
    fragment.refresh();
  }
}
