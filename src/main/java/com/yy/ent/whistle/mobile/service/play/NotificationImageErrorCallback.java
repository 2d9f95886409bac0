/*
 * Runs when the notification image request fails: it logs the error and shows the notification
 * with the logo placeholder under foreground id 1. Unlike the success callback, it does not store
 * the notification in mService.mNotification, so that field keeps its previous value.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.app.Notification;

import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.util.log.Logger2;

final class NotificationImageErrorCallback implements ErrorListener {
    final PlayService mService;

    NotificationImageErrorCallback(PlayService playService) {
        mService = playService;
    }

    @Override
    public final void onError(RequestError error) {
        Logger2.error(mService, "updateNotification imageRequest", error, new Object[0]);
        Notification notification = NotificationHelper.buildNotification(mService, null, mService.isPlaying(), mService.isFavorite(), mService.getCurPlaySong());
        mService.startForeground(1, notification);
    }
}
