/*
 * Runs in two halves. On the engine thread it records the target version in preferences, which
 * InstallReportTask reads on a later start. On the main thread it builds a VIEW intent for the
 * package and starts the installer. The request moves to stage 3 only when startActivity did not
 * throw.
 */
package com.yy.yyappupdate.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.FileProvider;

import com.yy.yyappupdate.UpdateRequest;
import com.yy.yyappupdate.UpdateTask;
import com.yy.yyappupdate.callback.InstallCallback;
import com.yy.yyappupdate.util.PreferenceStore;

import java.io.File;

/**
 * Hands the downloaded package to the system installer. The target version is stored first, so
 * that the next start of the new version reports the install (AppUpdateService.init).
 */
final class InstallTask implements Runnable {

    static final String APK_TYPE = "application/vnd.android.package-archive";

    private final UpdateRequest request;
    private final Handler handler;
    private final InstallCallback callback;

    InstallTask(UpdateRequest request, Handler handler, InstallCallback callback) {
        this.request = request;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        final UpdateTask task = request.task;
        final Context context = request.context;
        // apkPath stays null until DownloadApkTask's finish succeeds, so running this before a
        // download ends in "no package".
        final File apk = task.apkPath == null ? null : new File(task.apkPath);
        if (apk != null && apk.isFile()) {
            // The version is stored only when the package exists, so a missing file leaves no
            // pending install to report.
            new PreferenceStore(context).edit().putString(TaskFactory.PREF_TARGET_VER, task.targetVersion).commit();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The file is checked again on the main thread, and this check decides between the
                // failure callback and the installer.
                if (apk == null || !apk.isFile()) {
                    if (callback != null) {
                        callback.onInstallFailed("no package");
                    }
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // From Android 7 a file URI may not leave the app: the installer reads the package
                // through the app's file provider (the manifest's <package>.update authority).
                Uri uri = Build.VERSION.SDK_INT >= 24
                        ? FileProvider.getUriForFile(context, context.getPackageName() + ".update", apk)
                        : Uri.fromFile(apk);
                intent.setDataAndType(uri, APK_TYPE);
                // NEW_TASK lets startActivity be called from any context, including a non-activity
                // one. The read grant lets the installer open the content URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // A RuntimeException, for example when no activity handles the intent, is
                    // reported through onInstallFailed and leaves the stage unchanged.
                    context.startActivity(intent);
                } catch (RuntimeException e) {
                    if (callback != null) {
                        callback.onInstallFailed(e.toString());
                    }
                    return;
                }
                // Stage 3 is set on the main thread, just before onInstallStarted.
                request.stage = 3;
                if (callback != null) {
                    callback.onInstallStarted(apk.getPath());
                }
            }
        });
    }
}
