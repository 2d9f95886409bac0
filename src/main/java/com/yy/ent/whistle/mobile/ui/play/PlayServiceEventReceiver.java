/*
 * Relays play-service broadcasts to PlayFragment. Song events reload the song info. Play-state
 * events refresh the play state and start or stop its PlayTimeHandler ticks. Buffering moves the
 * seek bar's secondary progress, favorite changes update the like button, and some errors are sent
 * to the exception dispatcher.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.LoginException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowPlayInMobileException;
import com.yy.ent.whistle.mobile.service.play.PlayerController;

// 接受和播放事件相关的通知
final class PlayServiceEventReceiver extends BroadcastReceiver {
    final PlayFragment playFragment;

    PlayServiceEventReceiver(PlayFragment fragment) {
        playFragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only intents with the play-service action are handled, and event strings not matched
        // below are ignored.
        if (action.equals("playservice_action")) {
            String event = intent
                    .getStringExtra("playservice_event");
            if ("event_play_same_song".equals(event)) {
                playFragment.loadSongInfo();
            } else if ("event_play_song_change".equals(event)) {
                playFragment.loadSongInfo();
            } else if ("event_play_pause".equals(event)) {
                playFragment.refreshPlayState();
                playFragment.mPlayHandler.stopUpdates(); // 暂停的时候就停止timehandler
            } else if ("event_play_pause_resume".equals(event)) {
                playFragment.refreshPlayState();
                // startUpdates clears pending ticks first, so resume and start never run two
                // timer loops.
                playFragment.mPlayHandler.startUpdates();
            } else if ("event_play_start".equals(event)) {
                playFragment.refreshPlayState();
                playFragment.mPlayHandler.startUpdates();
            } else if ("event_buffering_progress_update"
                    .equals(event)) {
                // The buffering value comes from the shared extras key and defaults to 0 when
                // absent.
                int progress = intent.getIntExtra(
                        "playservice_event_extras", 0);

                playFragment.mSeekBar.setSecondaryProgress(progress);
            } else if ("event_play_stop".equals(event)) {
                playFragment.refreshPlayState();
                // Stop, unlike pause, also resets the progress display before the ticks end.
                playFragment.resetProgress();
                playFragment.mPlayHandler.stopUpdates();
            } else if ("event_favorite_changed".equals(event)) {
                // The favorite state is read back from the service rather than from the intent.
                boolean isFavorited = PlayerController.playService
                        .isFavorite();
                playFragment.updateLikeButton(isFavorited);
            } else if ("event_error".equals(event)) {
                // Only these two exception types are dispatched. Any other error, or a missing
                // extra (null fails instanceof), is ignored.
                AppException exception = (AppException) intent
                        .getSerializableExtra("playservice_event_extras");
                if (exception instanceof NotAllowPlayInMobileException
                        || exception instanceof LoginException) {
                    ExceptionDispatcher.dispatch(playFragment.getActivity(),
                            exception);
                }
            }
        }
    }
}
