/*
 * Carries a pending directory change (old path, new path and list position) from the confirm
 * dialog to SettingFragment.resetDownloadDir. That call runs only on the positive button; the
 * negative button does nothing.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class ResetDirConfirmListener implements DialogActionListener {
    final String newDir;
    final String oldDir;
    final int position;
    final SettingFragment fragment;

    ResetDirConfirmListener(SettingFragment fragment, String oldDir, String newDir, int position) {
        this.fragment = fragment;
        this.oldDir = oldDir;
        this.newDir = newDir;
        this.position = position;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        this.fragment.resetDownloadDir(this.oldDir, this.newDir, this.position);
    }
}
