/*
 * Ends the pull-to-refresh state of the My Music list; MyMusicRefreshCallback posts it to the UI
 * thread.
 */
package com.yy.ent.whistle.mobile.ui.mine;

final class RefreshRunnable implements Runnable {
  final MyMusicRefreshCallback callback;

  RefreshRunnable(MyMusicRefreshCallback inCallback) {
    callback = inCallback;
  }

  @Override
  public final void run() {
    callback.fragment.pullListView.onRefreshComplete();
  }
}
