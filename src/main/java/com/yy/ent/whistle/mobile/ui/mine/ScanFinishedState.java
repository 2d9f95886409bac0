/*
 * Scanner state entered after a scan completes: the constructor rearranges the fragment's views
 * into the finished layout, with the button reading complete and the spinner stopped.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.view.View;

import com.yy.ent.whistle.mobile.R;

final class ScanFinishedState extends ScanState {
  final MusicScannerFragment fragment3;

  public ScanFinishedState(MusicScannerFragment fragment) {
    super(fragment, (byte) 0);
    fragment3 = fragment;
    fragment.scanBtn.setText(R.string.btn_complete);
    fragment.scanBtn.setSelected(false);
    fragment.progressText.setText(R.string.scan_complete_tips);

    fragment.filterView.setVisibility(View.GONE);
    fragment.topBlank.setVisibility(View.GONE);
    fragment.bottomBlank.setVisibility(View.VISIBLE);

    fragment.importTipView.setVisibility(View.GONE);
    fragment.progressText.setVisibility(View.VISIBLE);
    fragment.songsCountText.setVisibility(View.VISIBLE);
    fragment.phoneModel.setImageResource(R.drawable.import_mobile);
    fragment.scanTurner.setVisibility(View.GONE);
    fragment.stopAnimation();
  }

  @Override
  public void handle() {
    // Pressing the scan button in this state leaves the scanner screen instead of starting another
    // scan.
    fragment3.goBack();
  }
}
