/*
 * Builds the playback notification and updates its like icon. buildNotification chooses its layout
 * from whether the channel core reports a joined channel. In a channel, it builds one compact view
 * that shows the room host and room name, or the song when room info is missing, and attaches no
 * button actions. Otherwise it builds a compact and an expanded view whose buttons fire broadcast
 * PendingIntents at MediaButtonIntentReceiver, each carrying a media key event and an
 * "event_notif" code. Both paths share a content intent that opens SplashActivity. updatePlayState
 * edits an existing notification's like icon and reposts it under id 1.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.widget.RemoteViews;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.channel.model.RoomInfo;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.splash.SplashActivity;
import com.yy.ent.whistle.mobile.utils.ArtistTextUtils;

public class NotificationHelper {

    public static final String TAG = NotificationHelper.class.getSimpleName();

    /**
     * A null or recycled remoteBitmap shows the app logo instead. playSong is read without a null
     * check whenever the song text is shown, which is outside a channel or inside one without room
     * info.
     */
    public static Notification buildNotification(Context context,
            Bitmap remoteBitmap, boolean playing, boolean isFav,
            PlaySong playSong) {

        RemoteViews contentView;
        // Stays null in the channel branch, so that notification gets only a compact custom view.
        RemoteViews bigContentView = null;
        if (isInChannel()) {
            contentView =
                    new RemoteViews(context.getPackageName(),
                            R.layout.notification_for_big_channel);
            // Each inner branch below sets the image again with the same bitmap-or-logo rule, so
            // the result is the same whichever branch runs.
            if (remoteBitmap != null && !remoteBitmap.isRecycled()) {
                contentView.setImageViewBitmap(R.id.image, remoteBitmap);
            } else {
                contentView
                        .setImageViewResource(R.id.image, R.drawable.icon_logo);
            }
            // Room info can be null while joined. The view then falls back to the song title and
            // artist text.
            ChannelCore channelCore = CoreManager.getCore(ChannelCore.class);
            RoomInfo roomInfo = channelCore.getRoomInfo();
            if (null != roomInfo) {
                contentView.setTextViewText(R.id.title, roomInfo.getHostName());
                contentView.setTextViewText(R.id.artist, roomInfo.getRoomName());
                if (remoteBitmap != null && !remoteBitmap.isRecycled()) {
                    contentView.setImageViewBitmap(R.id.image, remoteBitmap);
                } else {
                    contentView.setImageViewResource(R.id.image,
                            R.drawable.icon_logo);
                }
            } else {
                contentView.setTextViewText(R.id.title, playSong.getName());
                contentView.setTextViewText(R.id.artist,
                        ArtistTextUtils.formatArtistSong(playSong.getArtists(),
                                playSong.getAlbumName()));
                if (remoteBitmap != null && !remoteBitmap.isRecycled()) {
                    contentView.setImageViewBitmap(R.id.image, remoteBitmap);
                } else {
                    contentView.setImageViewResource(R.id.image,
                            R.drawable.icon_logo);
                }
            }
        } else {
            contentView = new RemoteViews(context.getPackageName(),
                    R.layout.notification);
            bigContentView = new RemoteViews(context.getPackageName(),
                    R.layout.notification_big);

            if (remoteBitmap != null && !remoteBitmap.isRecycled()) {
                contentView.setImageViewBitmap(R.id.image, remoteBitmap);
                bigContentView.setImageViewBitmap(R.id.image, remoteBitmap);
            } else {
                contentView
                        .setImageViewResource(R.id.image, R.drawable.icon_logo);
                bigContentView
                        .setImageViewResource(R.id.image, R.drawable.icon_logo);
            }

            // (1) 使用intent触发动作
            ComponentName mediaButtonIntent = new ComponentName(
                    context.getPackageName(),
                    MediaButtonIntentReceiver.class.getName());
            // One Intent object is reused for all five buttons. getBroadcast captures the intent's
            // extras when it is called, so later putExtra calls do not change earlier buttons. The
            // distinct request codes (2, 4, 3, 1, 5) keep the five PendingIntents from matching
            // each other, since extras do not count in that match. Without them,
            // FLAG_UPDATE_CURRENT would overwrite one button's extras with another's.
            Intent buttonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            buttonIntent.putExtra("event_notif", 2);
            buttonIntent.setComponent(mediaButtonIntent);

            // The extra name is the platform's standard key for the KeyEvent in media-button
            // broadcasts, here a down event for play/pause.
            buttonIntent.putExtra(
                    "android.intent.extra.KEY_EVENT",
                    new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
            // 这里充分咋用了action_down这个东西，靠着requestCode以及PendingIntent
            // 把我们在Service里面定义的内置command都能传递
            PendingIntent playPausePendingIntent = PendingIntent.getBroadcast(
                    context.getApplicationContext(),
                    2,
                    buttonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // Play/pause and next are wired on both views. Clear, like and download are wired only
            // on the expanded view.
            contentView.setOnClickPendingIntent(R.id.play_pause,
                    playPausePendingIntent);
            bigContentView.setOnClickPendingIntent(R.id.play_pause,
                    playPausePendingIntent);

            // (2) 使用intent触发动作
            buttonIntent.putExtra("event_notif", 4);
            buttonIntent.putExtra(
                    "android.intent.extra.KEY_EVENT",
                    new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_MEDIA_NEXT));
            PendingIntent nextPendingIntent = PendingIntent.getBroadcast(
                    context.getApplicationContext(),
                    4,
                    buttonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            contentView.setOnClickPendingIntent(R.id.next, nextPendingIntent);
            bigContentView.setOnClickPendingIntent(R.id.next,
                    nextPendingIntent);

            // (3) 使用intent触发动作
            buttonIntent.putExtra("event_notif", 3);
            buttonIntent.putExtra(
                    "android.intent.extra.KEY_EVENT",
                    new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_MEDIA_PREVIOUS));
            // The clear button's intent carries event_notif 3 with a previous-track key code.
            PendingIntent clearPendingIntent = PendingIntent.getBroadcast(
                    context.getApplicationContext(),
                    3,
                    buttonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            bigContentView.setOnClickPendingIntent(R.id.clear,
                    clearPendingIntent);
            // (4) 使用intent触发动作
            buttonIntent.putExtra("event_notif", 1);
            // Like uses PlayService.KEYCODE_LIKE, a key code defined by the service rather than by
            // KeyEvent.
            buttonIntent.putExtra(
                    "android.intent.extra.KEY_EVENT",
                    new KeyEvent(KeyEvent.ACTION_DOWN,
                            PlayService.KEYCODE_LIKE));
            PendingIntent likePendingIntent = PendingIntent.getBroadcast(
                    context.getApplicationContext(),
                    1,
                    buttonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            bigContentView
                    .setOnClickPendingIntent(R.id.like, likePendingIntent
                            );

            // (5) 使用intent触发动作
            buttonIntent.putExtra("event_notif", 5);
            buttonIntent.putExtra(
                    "android.intent.extra.KEY_EVENT",
                    new KeyEvent(KeyEvent.ACTION_DOWN,
                            KeyEvent.KEYCODE_MEDIA_STOP));
            // The download button's intent carries event_notif 5 with a stop key code.
            PendingIntent downloadPendingIntent = PendingIntent.getBroadcast(
                    context.getApplicationContext(),
                    5,
                    buttonIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            bigContentView
                    .setOnClickPendingIntent(R.id.download,
                            downloadPendingIntent
                            );
            // Only the expanded view gets the like icon from isFav. The compact view gets no like
            // icon here.
            int likeResId = isFav ?
                    R.drawable.statusbar_like_pressed :
                    R.drawable.statusbar_like;
            contentView
                    .setImageViewResource(R.id.next, R.drawable.statusbar_next);
            bigContentView.setImageViewResource(R.id.like, likeResId);
            bigContentView
                    .setImageViewResource(R.id.next, R.drawable.statusbar_next);
            bigContentView.setImageViewResource(R.id.clear,
                    R.drawable.statusbar_exit);
            bigContentView.setImageViewResource(R.id.download,
                    R.drawable.statusbar_download);

            // While playing, the pause icon is shown; otherwise the play icon is shown.
            int resId = playing ?
                    R.drawable.statusbar_pause : R.drawable.statusbar_play;
            contentView.setImageViewResource(R.id.play_pause, resId);
            bigContentView.setImageViewResource(R.id.play_pause, resId);

            contentView.setTextViewText(R.id.title, playSong.getName());
            bigContentView.setTextViewText(R.id.title,
                    playSong.getName());

            String artist = ArtistTextUtils.formatArtistSong(playSong.getArtists(),
                    playSong.getAlbumName());
            contentView.setTextViewText(R.id.artist, artist);
            bigContentView.setTextViewText(R.id.artist, artist);
        }

        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context such
        // as a service. The "started_from" extra tells SplashActivity that it was opened from the
        // notification.
        Intent notificationIntent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setClass(context, SplashActivity.class)
                .putExtra("started_from", "NOTIF_SERVICE");
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0 and this
        // intent and creates a new one, so the old token stops working.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent,

                PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context)
                .setSmallIcon(R.drawable.ic_launcher_transparent)
                .setTicker(
                        String.format(
                                context.getString(R.string.notification_ticker),
                                context.getString(R.string.app_name)))
                .setPriority(Notification.PRIORITY_MAX)
                .setContentIntent(contentIntent);
        // The notification is built first and the custom views are assigned afterwards, replacing
        // the builder's standard layouts.
        Notification notification = builder.build();

        RemoteViews[] views2 = new RemoteViews[] {contentView, bigContentView};
        if (views2.length == 2) {
            // Null entries are skipped, so the channel branch replaces only contentView and leaves
            // the builder's expanded view as it is.
            if (views2[0] != null) {
                notification.contentView = views2[0];
            }
            if (views2[1] != null) {
                notification.bigContentView = views2[1];
            }
        }

        return notification;
    }


    /**
     * 更改通知中喜欢按钮的图标，并重新发出通知
     *
     * @param context      context
     * @param isFav        是否已喜欢
     */
    public static void updatePlayState(Context context,
                                       boolean isFav,
                                       Notification notification) {
        // Nothing changes while in a channel, or when the notification has no expanded view.
        if (notification == null || notification.bigContentView == null || isInChannel()) {
            return;
        }

        // 更改喜欢图标资源的 ID
        notification.contentView.setImageViewResource(R.id.like,
                isFav
                        ?
                        R.drawable.statusbar_like_pressed
                        : R.drawable.statusbar_like);
        notification.bigContentView.setImageViewResource(R.id.like,
                isFav
                        ?
                        R.drawable.statusbar_like_pressed
                        : R.drawable.statusbar_like);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 is the same id the image callbacks pass to startForeground, so this replaces the
        // foreground notification in place.
        mNotificationManager.notify(1,
                notification);
    }

    /**
     * The channel core is queried on every call, so the layout choice follows the current join
     * state.
     */
    private static boolean isInChannel() {
        ChannelCore channelCore = CoreManager.getCore(ChannelCore.class);
        return channelCore.isJoinedChannel();
    }
}
