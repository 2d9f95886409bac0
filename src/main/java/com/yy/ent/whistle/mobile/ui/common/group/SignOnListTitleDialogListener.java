/*
 * Handles the confirmed text of the title dialog. Unchanged text signs on at once, changed text
 * goes to editTitle first, and the dialog is closed in both cases.
 */
package com.yy.ent.whistle.mobile.ui.common.group;

import com.yy.ent.whistle.mobile.widget.dialog.OnTitleConfirmedListener;

final class SignOnListTitleDialogListener implements OnTitleConfirmedListener {
    final SignOnListFragment signOnListFragment;
    
    final String originalTitle;
    
    final int dialogType;
    
    SignOnListTitleDialogListener(final SignOnListFragment signOnListFragment,
            final String originalTitle, final int dialogType) {
        this.signOnListFragment = signOnListFragment;
        this.originalTitle = originalTitle;
        this.dialogType = dialogType;
    }

    @Override
    public final void onTitleConfirmed(final Object object) {
        // A null result does nothing, which also leaves the dialog open.
        if (object != null) {
            // The result's toString is compared with the title the dialog was opened with, so an
            // exact match skips the rename entirely.
            if (object.toString().equals(originalTitle)) {
                signOnListFragment.signOn();
            } else {
                if (dialogType == 1) {
                    signOnListFragment.editTitle(object.toString(), true);
                } else { // 编辑标题
                    signOnListFragment.editTitle(object.toString(), false);
                }
            }
            signOnListFragment.createDialog.dismiss();
        }
    }
}
