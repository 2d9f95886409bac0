/*
 * Handles the delete-confirm dialog of DownloadSongManageFragment. With nothing checked,
 * confirming only shows a short toast; otherwise it starts the record deletion. Cancelling does
 * nothing.
 */
package com.yy.ent.whistle.mobile.ui.mine.songs;

import android.widget.Toast;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class DownloadDeleteConfirmListener implements DialogActionListener {

    final DownloadSongManageFragment fragment;

    DownloadDeleteConfirmListener(DownloadSongManageFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onPositive() {
        // The fragment's checkedList is read when the user confirms, so an empty selection never
        // reaches deleteRecord.
        if (fragment.checkedList.size() == 0) {
            Toast.makeText(fragment.getActivity(), "你尚未选中记录", Toast.LENGTH_SHORT)
                    .show();
        } else {
            fragment.deleteRecord();
        }
    }

    @Override
    public final void onNegative() {
    }

}
