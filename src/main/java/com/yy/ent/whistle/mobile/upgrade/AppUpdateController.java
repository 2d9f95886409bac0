package com.yy.ent.whistle.mobile.upgrade;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.BaseActivity;
import com.yy.ent.whistle.mobile.widget.dialog.DialogActionListener;
import com.yy.ent.whistle.mobile.widget.dialog.DialogHelper;
import com.yy.yyappupdate.AppUpdateConfigBuilder;
import com.yy.yyappupdate.AppUpdateService;
import com.yy.yyappupdate.callback.DownloadCallback;
import com.yy.yyappupdate.callback.InstallCallback;
import com.yy.yyappupdate.callback.QueryCallback;

/**
 * The app's side of the update library: asks the update server (string app_update_host) for a
 * newer version, tells AppUpgradeClients the answer, and when there is one offers it in a dialog;
 * confirming downloads the package and hands it to the system installer. The activity given to
 * getInstance shows the dialogs until release.
 */
public final class AppUpdateController implements QueryCallback, DownloadCallback, InstallCallback {

    private static AppUpdateController instance;

    private static boolean serviceReady;

    private BaseActivity activity;

    private boolean newVersion;

    private AppUpdateController() {
    }

    public static synchronized AppUpdateController getInstance(BaseActivity activity) {
        if (instance == null) {
            instance = new AppUpdateController();
        }
        instance.activity = activity;
        return instance;
    }

    /**
     * Starts a query; its answer arrives on the main thread.
     */
    public final void checkForUpdate() {
        if (activity == null) {
            return;
        }
        if (!serviceReady) {
            AppUpdateService.INSTANCE.init(new AppUpdateConfigBuilder(activity.getApplicationContext())
                    .setProductId(activity.getPackageName())
                    .enableDebug()
                    .setDebugHost(activity.getString(R.string.app_update_host))
                    .build());
            serviceReady = true;
        }
        AppUpdateService.INSTANCE.appUpdateQuery(0, 0, this);
    }

    /**
     * Whether the last answered query found a newer version.
     */
    public final boolean hasNewVersion() {
        return newVersion;
    }

    /**
     * Lets go of the activity; answers that arrive later show nothing.
     */
    public final void release() {
        activity = null;
    }

    @Override
    public final void onQueryResult(boolean hasUpdate, String targetVersion, String note) {
        newVersion = hasUpdate;
        EventBus.notifyClients(AppUpgradeClient.class, AppUpgradeClient.APP_UPGRADE_CHANGED, hasUpdate);
        if (hasUpdate && activity != null) {
            activity.getDialogManager().showConfirmDialog(
                    activity.getString(R.string.upgrade_found, targetVersion, note),
                    activity.getString(R.string.upgrade_now),
                    activity.getString(R.string.upgrade_later), true, new UpgradeDialogListener());
        }
    }

    /**
     * A failed query changes nothing; when the user waits for it (the settings screen's progress
     * dialog) the dialog closes with a message.
     */
    @Override
    public final void onQueryFailed(String error) {
        Logger2.warn(this, "update query failed: %s", error);
        if (activity != null) {
            DialogHelper dialogs = activity.getDialogManager();
            if (dialogs.isShowing()) {
                dialogs.dismiss();
                activity.toast(R.string.upgrade_check_failed);
            }
        }
    }

    @Override
    public final void onDownloadProgress(long downloaded, long total) {
    }

    @Override
    public final void onDownloadSuccess(String apkPath) {
        if (activity != null) {
            activity.getDialogManager().dismiss();
        }
        AppUpdateService.INSTANCE.installApk(this);
    }

    @Override
    public final void onDownloadFailed(String error) {
        Logger2.warn(this, "update download failed: %s", error);
        if (activity != null) {
            activity.getDialogManager().dismiss();
            activity.toast(R.string.upgrade_download_failed);
        }
    }

    @Override
    public final void onInstallStarted(String apkPath) {
        Logger2.info(this, "update package %s handed to the installer", apkPath);
    }

    @Override
    public final void onInstallFailed(String error) {
        Logger2.warn(this, "update install failed: %s", error);
        if (activity != null) {
            activity.toast(R.string.upgrade_install_failed);
        }
    }

    final void download() {
        if (activity != null) {
            activity.getDialogManager().showProgress(activity.getString(R.string.upgrade_downloading));
        }
        AppUpdateService.INSTANCE.downloadApk(this, AppUpdateService.createTaskController());
    }

    /**
     * The offer dialog: confirming downloads the new version.
     */
    private final class UpgradeDialogListener implements DialogActionListener {

        @Override
        public void onNegative() {
        }

        @Override
        public void onPositive() {
            download();
        }
    }
}
