/*
 * Sends one ping of the host's state on the keepAlive thread, then books the next beat through the
 * manager, either at the normal rate or as a retry.
 */
package com.yy.ent.whistle.mobile.task;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.channel.MyRoomCore;

public final class HeartBeatTask implements Runnable {
    final KeepAliveManager manager;

    public HeartBeatTask(KeepAliveManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // With the signal off nothing is rebooked, so the beat chain stops until the manager posts
        // it again.
        if (CoreManager.getCore(MyRoomCore.class).isSignalOn()) {
            // only do heart beat when signal on
            try {
                CoreManager.getCore(ChannelCore.class).pingMyState();
                // 心跳 成功
                manager.gloryPrepareNextBeat();
                // Reset only after a success, so the manager's count covers consecutive failures.
                manager.retryHeartBtTimes = 0;
            } catch (Exception e) {
                Logger2.error(this, "主播ping心跳请求错误。。", e, new Object[0]);
                // failed
                manager.retryHeartBeatTask();
            }
        }
    }
}
