/*
 * Calls a PlayTimeListener with the service's playback position on a repeating timer, driven by
 * message 0 on this handler. startUpdates drops any pending tick and sends one at once,
 * handleMessage reschedules itself each time, and stopUpdates removes the pending tick to end the
 * loop.
 */
package com.yy.ent.whistle.mobile.ui.play;

import android.os.Handler;
import android.os.Message;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.service.play.PlayerController;

public final class PlayTimeHandler extends Handler {

    /**
     * Delay in milliseconds between ticks. useShortInterval lowers it from 1000 to 350, taking
     * effect from the next tick scheduled.
     */
    private long interval = 1000;

    private PlayTimeListener listener;

    public PlayTimeHandler(PlayTimeListener listener) {
        this.listener = listener;
    }

    public final void useShortInterval() {
        interval = 350;
    }

    public final void startUpdates() {
        this.removeMessages(0);
        this.sendEmptyMessage(0);
    }

    public final void stopUpdates() {
        this.removeMessages(0);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // The next tick is scheduled before the work, so the loop keeps going even while the
            // service is null; only stopUpdates ends it.
            sendEmptyMessageDelayed(0, interval);
            // 音乐播放时，刷新界面
            if (PlayerController.playService != null) {
                // The position is read fresh on each tick, and the listener is called only when
                // the service and the listener are both non-null.
                long playTime = PlayerController.playService.position();
                Logger2.debug(this, "update time:%d", playTime);
                if (null != listener) {
                    listener.onPlayTimeUpdate(playTime);
                }
            }

            break;
        }
    }

}
