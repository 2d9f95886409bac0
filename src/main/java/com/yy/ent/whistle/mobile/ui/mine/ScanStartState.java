/*
 * Initial scanner state: the constructor shows the filter options and import tip, hides the
 * progress labels and stops any animation.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.view.View;

import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.mobile.R;

final class ScanStartState extends ScanState {
  final MusicScannerFragment fragment2;

  public ScanStartState(MusicScannerFragment fragment) {
    super(fragment, (byte) 0);
    fragment2 = fragment;
    fragment2.scanBtn.setText(R.string.btn_start_scan);
    fragment2.scanBtn.setSelected(false);

    fragment2.filterView.setVisibility(View.VISIBLE);
    fragment2.topBlank.setVisibility(View.VISIBLE);
    fragment2.bottomBlank.setVisibility(View.GONE);

    fragment2.importTipView.setVisibility(View.VISIBLE);
    fragment2.progressText.setVisibility(View.GONE);
    fragment2.songsCountText.setVisibility(View.GONE);
    fragment2.stopAnimation();
  }

  @Override
  public void handle() {
    if (fragment2.isReady) {// 准备扫描时
      // The new state is assigned before scanFromMedia starts, so a later button press reaches
      // ScanningState and can cancel the scan.
      fragment2.scanState = new ScanningState(fragment2);
      fragment2.scanFromMedia();
    } else {
      // When not ready, only a toast is shown and the state stays unchanged.
      ToastUtil.show(fragment2.getActivity(), R.string.no_scan_songs_tips);
    }

  }
}
