/*
 * Keeps a reference to the fragment as an AddSongsCallback and declares no members of its own.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import com.yy.ent.whistle.mobile.ui.common.business.AddSongsCallback;

final class SongsManageBusinessListener implements AddSongsCallback {
  final SongsManageFragment fragment;

  SongsManageBusinessListener(SongsManageFragment songsManageFragment) {
    fragment = songsManageFragment;
  }
}
