/*
 * Listens for player broadcasts and reports the current play state, song and position to
 * OnEventNotifyLoader. For the five playback events below, it reads the playing flag, the current
 * song and the position from PlayerController's service at the moment of receipt and passes them
 * to updateEvent, which drops repeats.
 */
package com.yy.ent.whistle.mobile.ui.webview.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.ent.whistle.mobile.service.play.PlayerController;

final class PlayServiceReceiver extends BroadcastReceiver {

    final OnEventNotifyLoader loader;

    PlayServiceReceiver(OnEventNotifyLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("playservice_action")) {
            String event = intent.getStringExtra("playservice_event");
            // A song-change event is not in this list, so a new song is reported only through one
            // of these five events.
            if ("event_play_same_song".equals(event)
                    || "event_play_pause".equals(event)
                    || "event_play_start".equals(event)
                    || "event_play_pause_resume".equals(event)
                    || "event_play_stop".equals(event)) {
                
                if (PlayerController.playService != null) { // 防止空指针
                    // The event name only decides whether to react; the type comes from isPlaying
                    // at the moment of receipt, so a stop event is reported as PLAYER_PLAY or
                    // PLAYER_PAUSE according to that flag.
                    EventType type = PlayerController.isPlaying() ? EventType.PLAYER_PLAY : EventType.PLAYER_PAUSE;
                    loader.updateEvent(type, PlayerController.playService.getCurPlaySong(),
                            PlayerController.playService.position());
                }
            }
        }
    }

}
