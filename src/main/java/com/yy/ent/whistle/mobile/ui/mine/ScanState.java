/*
 * Base of the scanner's states; subclasses lay out the fragment on construction and react to
 * presses in handle.
 */
package com.yy.ent.whistle.mobile.ui.mine;

abstract class ScanState {
  final MusicScannerFragment fragment;

  private ScanState(MusicScannerFragment inFragment) {
    fragment = inFragment;
  }

  ScanState(MusicScannerFragment inFragment, byte ignored) {
    this(inFragment);
  }

  public abstract void handle();
}
