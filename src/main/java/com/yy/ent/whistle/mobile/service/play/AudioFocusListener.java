/*
 * Forwards audio focus changes from AudioManager to the service's mMediaplayerHandler as message
 * 103, with the focus code in arg1. PlayHandler treats 103 as a focus change.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.media.AudioManager;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener{
    final PlayService service;
    
    AudioFocusListener(PlayService service){
        this.service = service;
    }
    @Override
    public final void onAudioFocusChange(int focusChange) {
        // 103: audio focus change message of the player handler
        service.mMediaplayerHandler.obtainMessage(103, focusChange, 0).sendToTarget();
    }
}
