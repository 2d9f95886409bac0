/*
 * Handles the buttons of a download-directory dialog: cancelling does nothing, while confirming
 * shows the fragment's progress dialog and then tells the SettingsListener core that settings were
 * updated.
 */
package com.yy.ent.whistle.mobile.ui.settings;

import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.core.settings.SettingsListener;
import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;
import com.yy.android.bass.core.CoreManager;

final class DownloadDirDialogListener implements DialogActionListener {
    final SettingFragment fragment;

    DownloadDirDialogListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        this.fragment.progressDialog.showDialog();
        CoreManager.getCore(SettingsListener.class).onSettingsUpdate();
    }
}
