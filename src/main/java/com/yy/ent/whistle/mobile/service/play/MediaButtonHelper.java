package com.yy.ent.whistle.mobile.service.play;

import android.content.ComponentName;
import android.media.AudioManager;

/**
 * Makes a receiver the target of the headset and media keys, and gives the keys back.
 */
final class MediaButtonHelper {

    private MediaButtonHelper() {
    }

    static void register(AudioManager audioManager, ComponentName receiver) {
        audioManager.registerMediaButtonEventReceiver(receiver);
    }

    static void unregister(AudioManager audioManager, ComponentName receiver) {
        audioManager.unregisterMediaButtonEventReceiver(receiver);
    }
}
