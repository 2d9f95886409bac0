/*
 * Listener for the mobile-network download dialog. The positive action saves
 * putDownloadNetXg(true) in SettingsConfig and closes the dialog; the negative action only closes
 * it.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.android.yymusic.core.settings.SettingsConfig;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class DownloadDialogCallback implements DialogActionListener {
    
    final DownloadHandler outerHandler;
    final Context context;
    
    DownloadDialogCallback(DownloadHandler outerHandler, Context context) {
        this.outerHandler = outerHandler;
        this.context = context;
    }

    @Override
    public final void onNegative() {
        // The cast holds because DownloadHandler builds this callback only with a BaseActivity
        // context.
        DownloadHandler.dismissDialog((BaseActivity) context);
    }

    @Override
    public final void onPositive() {
        SettingsConfig.INSTANCE.putDownloadNetXg(true);
        DownloadHandler.dismissDialog((BaseActivity) context);
    }

}
