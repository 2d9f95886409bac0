package com.yy.ent.whistle.mobile.task;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.mine.news.NewsCounts;

/**
 * Asks for the signed-in user's unread replies and notices (NewsCounts keeps the counts that the
 * badges show) and books the next poll: the regular wait after an answer or while logged out, a
 * random one after a failure.
 */
final class PollingNewsTask implements Runnable {
    final KeepAliveManager manager;

    PollingNewsTask(KeepAliveManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (UserManager.getInstance().isLogin()) {
            try {
                NewsCounts.refresh();
            } catch (Exception e) {
                Logger2.warn(this, "polling news failed: %s", e);
                manager.retryIfFailed();
                return;
            }
        }
        manager.prepareNextTask(manager.retryMax);
    }
}
