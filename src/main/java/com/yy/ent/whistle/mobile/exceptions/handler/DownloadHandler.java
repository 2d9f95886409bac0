/*
 * Reacts to two download exceptions after the base logging. A not-allowed-on-mobile exception
 * shows a continue-download dialog wired to DownloadDialogCallback. An invalid download directory
 * shows a dialog naming StorageConfig.downloadDir, wired to DownloadDirDialogCallback. Both
 * dialogs appear only when the context is a BaseActivity that is the top activity; otherwise only
 * the log entry remains.
 */
package com.yy.ent.whistle.mobile.exceptions.handler;

import android.content.Context;

import com.yy.android.yymusic.core.settings.StorageConfig;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.DownloadDirInValidException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowDownloadInMobileException;
import com.yy.ent.whistle.mobile.ui.BaseActivity;

@HandlesExceptions({
        NotAllowDownloadInMobileException.class,
        DownloadDirInValidException.class
})
public class DownloadHandler extends DefaultExceptionHandler {

    @Override
    public final void handle(Context context, AppException e) {
        super.handle(context, e);
        if (isValid(context, e)) {
            if (e instanceof NotAllowDownloadInMobileException) {
                if (context instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) context;
                    if (activity != null && activity.isTopActivity()) {
                        // Title, message and button text come from string resources. The callback
                        // gets the same context so it can close this activity's dialog.
                        this.showDialog(activity, context.getString(R.string.download),
                                context.getString(R.string.current_4g_without_wifi_download),
                                context.getString(R.string.continue_download), new DownloadDialogCallback(this, context));
                    }
                }
            } else if (e instanceof DownloadDirInValidException) {
                if (context instanceof BaseActivity && ((BaseActivity) context).isTopActivity()) {
                    // Uses the download_dir_invalid resource as a format string and fills in the
                    // current download directory.
                    showDialog(((BaseActivity) context),
                            String.format(context.getString(R.string.download_dir_invalid), StorageConfig.downloadDir),
                            context.getString(R.string.i_know),
                            context.getString(R.string.modify_download_dir),
                            new DownloadDirDialogCallback(this, context));
                }
            }

        }
    }
}
