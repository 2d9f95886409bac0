/*
 * Scanner state while a media scan runs: the constructor switches the button to cancel, shows the
 * progress labels with a song count of zero and starts the animation.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.view.View;

import com.yy.ent.whistle.mobile.R;

final class ScanningState extends ScanState {
  final MusicScannerFragment fragment4;

  public ScanningState(MusicScannerFragment fragment) {
    super(fragment, (byte) 0);
    fragment4 = fragment;
    fragment4.scanBtn.setText(R.string.btn_cancel_scan);
    fragment4.scanBtn.setSelected(true);

    fragment4.filterView.setVisibility(View.GONE);
    fragment4.topBlank.setVisibility(View.GONE);
    fragment4.bottomBlank.setVisibility(View.VISIBLE);

    fragment4.importTipView.setVisibility(View.GONE);
    fragment4.progressText.setVisibility(View.VISIBLE);
    fragment4.songsCountText.setVisibility(View.VISIBLE);

    fragment4.progressText.setText(R.string.scanning);
    // The count label needs getString, so it is reset only while the fragment is attached.
    if (fragment.isAdded()) {
      fragment.songsCountText.setText(String.format(
        fragment.getString(R.string.music_scan_result_hint), 0));
    }
    fragment4.startAnimation();
  }

  @Override
  public void handle() {
    // Going back to ScanStartState restores the start layout; the scan task is then cancelled with
    // interruption if it is still live.
    fragment4.scanState = new ScanStartState(fragment4);
    if (fragment4.scanMediaTask != null && !fragment4.scanMediaTask.isCancelled()) {
      fragment4.scanMediaTask.cancel(true);
    }
  }
}
