/*
 * Keeps the channel play screen in step with play service broadcasts. Only intents with the play
 * service action are read; the event extra selects the reaction, and unknown events are ignored.
 * Song events reload the song info, play state events refresh the play button and start or stop
 * the fragment's play updates, favorite changes update the like button from the shared play
 * service, and error events forward selected exceptions to the app's exception dispatcher.
 */
package com.yy.ent.whistle.mobile.ui.listen.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.LoginException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.NotAllowPlayInMobileException;
import com.yy.ent.whistle.mobile.service.play.PlayerController;

final class PlayStateReceiver extends BroadcastReceiver {
    final ChannelPlayFragment fragment;

    PlayStateReceiver(ChannelPlayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        Logger2.debug("TIMON", "timon channelPlay onReceive");

        if (intent.getAction().equals("playservice_action")) {
            String event = intent.getStringExtra("playservice_event");
            // Replaying the same song and changing songs both reload the song info.
            if ("event_play_same_song".equals(event)) {
                fragment.loadSongInfo();
            } else if ("event_play_song_change".equals(event)) {
                fragment.loadSongInfo();
            } else if ("event_play_pause".equals(event)) {
                fragment.updatePlayButton(false);
                // Pause and stop halt the periodic play updates; resume and start restart them.
                fragment.mPlayHandler.stopUpdates();

            } else if ("event_play_pause_resume".equals(event)) {
                fragment.updatePlayButton(false);
                fragment.mPlayHandler.startUpdates();
            } else if ("event_play_start".equals(event)) {
                fragment.updatePlayButton(false);
                fragment.mPlayHandler.startUpdates();
            } else if ("event_buffering_progress_update".equals(event)) {
                // don't need to set anything here
            } else if ("event_play_stop".equals(event)) {
                fragment.updatePlayButton(false);

                // Stop also resets the shown play time, which pause leaves as it is.
                fragment.resetPlayTime();
                fragment.mPlayHandler.stopUpdates();

            } else if ("event_favorite_changed".equals(event)) {

                // Reads the favorite state from the shared play service instance at the moment the
                // event arrives.
                fragment.updateLikeButton(PlayerController.playService.isFavorite());
            } else if ("event_error".equals(event)) {
                AppException e = (AppException) intent.getSerializableExtra("playservice_event_extras");
                // Only mobile-network and login exceptions are dispatched; any other error, or a
                // missing extra, which fails instanceof, is ignored here.
                if (e instanceof NotAllowPlayInMobileException || e instanceof LoginException) {
                    ExceptionDispatcher.dispatch(fragment.getActivity(), e);
                }
            }
        }
    }
}
