/*
 * Broadcast receiver for the download-forbid action: it takes the AppException carried in the
 * intent and passes it to ExceptionDispatcher with the owning activity. Only two exception types
 * are dispatched: downloads not allowed on a mobile network and an invalid download directory.
 */
package com.yy.ent.whistle.mobile.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.DownloadDirInValidException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowDownloadInMobileException;

/**
 * <h1>Recv because of Download Media request forbid</h1>
 */
final class DownloadForbidReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    DownloadForbidReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.yy.music.download.forbid")) {
            // The extra must be an AppException or null. A null value fails both instanceof tests
            // below and is ignored.
            AppException e = (AppException) intent.getSerializableExtra("exception");
            if (e instanceof NotAllowDownloadInMobileException
                    || e instanceof DownloadDirInValidException) {
                ExceptionDispatcher.dispatch(activity, e);
            }
        }
    }
}
