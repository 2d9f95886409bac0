/*
 * Handles the confirm action of a delete dialog that carries a checkbox. With nothing checked it
 * shows a toast and stops; otherwise it asks the fragment to delete, passing the checkbox state.
 * The other two actions do nothing.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.widget.Toast;

import com.yy.ent.whistle.mobile.widget.dialog.DialogCheckActionListener;

final class LocalSongsDialogCallback implements DialogCheckActionListener {

  final LocalSongsManageFragment fragment;

  LocalSongsDialogCallback(LocalSongsManageFragment localSongsManageFragment) {
    fragment = localSongsManageFragment;
  }

  @Override
  public final void onNegative() {}

  @Override
  public final void onConfirmed(boolean check) {
    // Guards deleteRecord so this path never starts a deletion with an empty selection.
    if (fragment.checkedList.size() == 0) {
      Toast.makeText(fragment.getActivity(), "你尚未选中记录", Toast.LENGTH_SHORT).show();
      return;
    }
    // The dialog's checkbox state is forwarded unchanged.
    fragment.deleteRecord(check);
  }

  @Override
  public final void onPositive() {}

}
