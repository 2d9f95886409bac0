/*
 * Listener for the invalid download directory dialog. The negative action closes the dialog; the
 * positive action closes it and then opens the settings screen through AppNavigator.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.utils.AppNavigator;
import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;

final class DownloadDirDialogCallback implements DialogActionListener {
    
    final DownloadHandler outerHandler;
    final Context context;
    
    DownloadDirDialogCallback(DownloadHandler outerHandler, Context context) {
        this.outerHandler = outerHandler;
        this.context = context;
    }

    @Override
    public final void onNegative() {
        DownloadHandler.dismissDialog((BaseActivity) context);
    }

    @Override
    public final void onPositive() {
        // The cast is valid because DownloadHandler creates this callback only for a BaseActivity
        // context.
        DownloadHandler.dismissDialog((BaseActivity) context);
        AppNavigator.openSettings(context);
    }

}
