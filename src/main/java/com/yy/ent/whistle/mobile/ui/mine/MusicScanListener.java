/*
 * Receives media-scan callbacks for the scanner fragment, updating its progress and song-count
 * labels while scanning and switching it to the finished state when the scan ends.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.utils.media.MediaScanListener;

final class MusicScanListener implements MediaScanListener {

  final MusicScannerFragment fragment;

  MusicScanListener(MusicScannerFragment inFragment) {
    fragment = inFragment;
  }

  @Override
  public final void onScanProgress(int progress, String path, int orderNumber) {
    // getString throws once the fragment is detached, so progress updates are dropped then.
    if (fragment.isAdded()) {
      fragment.progressText.setText(String.format(fragment.getString(R.string.scaning_progress),
        progress, path));
      fragment.songsCountText.setText(String.format(
        fragment.getString(R.string.music_scan_result_hint), orderNumber));
    }
  }

  @Override
  public final void onScanComplete() {
    fragment.scanState = new ScanFinishedState(fragment);
    fragment.handleCompleteFirstScanMusic();
  }
}
