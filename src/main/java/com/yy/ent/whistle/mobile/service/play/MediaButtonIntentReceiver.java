/*
 * Turns system media broadcasts into PlayService commands. Audio becoming noisy, or the MV play
 * action, becomes a pause. Media button key events are mapped to named play events and sent to
 * PlayService as a playservice_action intent.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.yy.android.bass.util.log.Logger2;

public class MediaButtonIntentReceiver extends BroadcastReceiver {
    public MediaButtonIntentReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        Logger2.debug(this, "onReceive action: %s", intentAction);
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intentAction) || "com.yy.ent.whistle.mobile.broadcast.action.MV_PLAY_ACTION".equals(intentAction)) {
            Intent serviceIntent = new Intent(context, PlayService.class);
            serviceIntent.setAction("playservice_action");
            serviceIntent.putExtra("playservice_event", "event_play_pause");
            context.startService(serviceIntent);
        } else if ("android.intent.action.MEDIA_BUTTON".equals(intentAction)) {
            // The like key is checked before the standard media keys. The play/pause and headset
            // hook keys toggle, while the dedicated play and pause keys map to resume and pause.
            KeyEvent keyevent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            if (keyevent != null) {
                int i = keyevent.getKeyCode();
                int j = keyevent.getAction();
                // The notification origin extra is forwarded as is, or as -1 when the intent has
                // none.
                int k = intent.getIntExtra("event_notif", -1);
                Logger2.debug(this, "onReceive event:%s", keyevent.toString());
                String s = null;
                if (i == PlayService.KEYCODE_LIKE) {
                    s = "event_like_click";
                } else {
                    switch (i) {
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            s = "event_play_togglepause";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            s = "event_play_stop";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_NEXT:
                            s = "event_play_next";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                            s = "event_play_prev";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            s = "event_play_pause_resume";
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                            s = "event_play_pause";
                            break;
                        default:
                            break;
                    }
                }
                // Only the first down event of a press is forwarded, so key-up and auto-repeat
                // while held send no extra commands. An unlisted key still sends the intent, with
                // a null event.
                if (j == KeyEvent.ACTION_DOWN && keyevent.getRepeatCount() == 0) {
                	Intent serviceIntent = new Intent(context, PlayService.class);
                    serviceIntent.setAction("playservice_action");
                    serviceIntent.putExtra("playservice_event", s);
                    serviceIntent.putExtra("event_notif", k);
                    context.startService(serviceIntent);
                }
            }
        }
    }
}
