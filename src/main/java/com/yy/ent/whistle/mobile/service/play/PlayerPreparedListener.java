/*
 * When the MediaPlayer finishes preparing, playback starts only if the service obtains audio
 * focus; otherwise the prepared player is left unstarted.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.media.MediaPlayer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayService service;
    
    PlayerPreparedListener(PlayService service){
        this.service = service;
    }
    
    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (service.tryToGetAudioFocus()) {
            service.startInternal();
        }
    }
}
