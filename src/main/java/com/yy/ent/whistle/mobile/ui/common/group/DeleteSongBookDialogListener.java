/*
 * Dialog listener bound to one song book fragment: the positive button triggers the fragment's
 * deleteSongBook, while the negative button simply does nothing.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class DeleteSongBookDialogListener implements DialogActionListener {

    final SongBookSongGroupFragment fragment;

    DeleteSongBookDialogListener(SongBookSongGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive() {
        fragment.deleteSongBook();
    }

    @Override
    public void onNegative() {

    }
}
