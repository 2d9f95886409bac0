/*
 * Pushes the current playback info as channel properties for the logged-in user, then books the
 * next refresh or a retry through the manager.
 */
package com.yy.ent.whistle.mobile.task;

import com.yy.android.bass.core.CoreManager;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.channel.ChannelCore;
import com.yy.android.yymusic.core.channel.MyRoomCore;
import com.yy.android.yymusic.core.common.UserManager;

public final class RefreshTask implements Runnable {
    final KeepAliveManager manager;

    public RefreshTask(KeepAliveManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // With the signal off no refresh is rebooked, which ends the chain until the manager posts
        // it again.
        if (CoreManager.getCore(MyRoomCore.class).isSignalOn()) {
            // only refresh channel info when signal on
            try {
                Logger2.info(this, "主播定时更新频道信息。。");
                CoreManager.getCore(ChannelCore.class).updateChannel(UserManager.getInstance().getUid(),
                        manager.genCurrentInfo());
                manager.gloryPrepareNextRefresh();
                manager.retryRefreshTimes = 0;
            } catch (Exception e) {
                Logger2.debug(this, "主播定时更新频道信息。。");
                manager.retryRefreshTask();
            }

        }
    }
}
