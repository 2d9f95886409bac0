/*
 * Rebuilds the playback notification once its cover image has loaded and puts the service in the
 * foreground with it under id 1. It reads the playing, favourite and current-song state from the
 * service at that moment. A null result or drawable builds the notification without a bitmap, so
 * buildNotification falls back to the app logo. Both branches store the notification in
 * mService.mNotification.
 */
package com.yy.ent.whistle.mobile.service.play;

import com.yy.android.bass.http.ResponseListener;
import com.yy.android.yymusic.framework.image.ImageResult;

final class NotificationImageCallback implements ResponseListener {

    final PlayService mService;

    NotificationImageCallback(PlayService playService) {
        mService = playService;
    }

    @Override
    public final void onResponse(Object object) {
        ImageResult imageResult = (ImageResult) object;
        if (imageResult != null && imageResult.drawable != null) {
            //图片加载好后，更新到Notification
            mService.mNotification = NotificationHelper.buildNotification(mService,
                    imageResult.drawable.getBitmap(), mService.isPlaying(), mService
                            .isFavorite(), mService.getCurPlaySong());
            mService.startForeground(1, mService.mNotification);
        } else {
            //place holder id
            mService.mNotification = NotificationHelper.buildNotification(
                    mService, null, mService.isPlaying(),
                    mService.isFavorite(), mService.getCurPlaySong());
            mService.startForeground(1, mService.mNotification);
        }
    }

}
