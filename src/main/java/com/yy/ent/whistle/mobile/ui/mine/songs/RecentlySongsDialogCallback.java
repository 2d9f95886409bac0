/*
 * Handles a two-button dialog: positive deletes the fragment's checked records, or shows a toast
 * if none are checked; negative does nothing.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.widget.Toast;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class RecentlySongsDialogCallback implements DialogActionListener {
  final RecentlySongManageFragment fragment;

  RecentlySongsDialogCallback(RecentlySongManageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onPositive() {
    // Stops before deleteRecord so an empty selection never starts a deletion.
    if (fragment.checkedList.size() == 0) {
      Toast.makeText(fragment.getActivity(), "你尚未选中记录", Toast.LENGTH_SHORT).show();
      return;
    }
    fragment.deleteRecord();
  }

  @Override
  public final void onNegative() {
  }

}
