/*
 * Relays the delete confirmation dialog: confirming runs the fragment's deleteFavorMv on the
 * checked videos, and cancelling does nothing.
 */
package com.yy.ent.whistle.mobile.ui.mv;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class DeleteDialogListener implements DialogActionListener {
    final MvFavorFragment fragment;

    DeleteDialogListener(MvFavorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        fragment.deleteFavorMv();
    }

}
