/*
 * Singleton that runs all its repeating work on one background HandlerThread, so every task runs
 * in turn. One chain is a slow poll, booked one run at a time with a delay of at least a minute.
 * The other two are a 15 s heartbeat and a 5 s channel refresh, started and stopped by the signal
 * callbacks. init must run first, because it creates the thread and every handler the other
 * methods post to. The tasks call back into the package-private methods to book their next run or
 * a retry, and they share the retry counters with those methods.
 */
package com.yy.ent.whistle.mobile.task;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.channel.ChannelUserProps;
import com.yy.android.yymusic.core.channel.ISignalClient;
import com.yy.android.yymusic.core.channel.SignalOnException;
import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.service.play.PlayerController;

import java.util.concurrent.ExecutorService;

public enum KeepAliveManager implements ISignalClient {
    INSTANCE;

    private Context mContext;

    private HandlerThread mBackgroundThread;

    private Handler mHandler;
    private ExecutorService mService;
    private Runnable mPollingNewsTask;
    private Handler gloryHandler;
    private Runnable gloryHeartTask;
    private Handler gloryRefreshHandler;
    private Runnable gloryRefreshTask;
    private String userId;

    private final long retryMin = 1 * 60 * 1000L;// from 1m
    final long retryMax = 10 * 60 * 1000L;// to 10m
    private final long firstDelay = (long) (1000 * 100);
    private final long gloryHeartRate = 15 * 1000L;// glory's heart-beat rate 15s
    private final long gloryRefreshRate = 5 * 1000L;// 5s
    private final short maxRetryTimes = 5;// max retries for one glory beat or refresh
    /**
     * Consecutive-failure counters, set by the tasks on success and by the retry methods on
     * failure; both run on the keepAlive thread.
     */
    short retryHeartBtTimes = 0;
    short retryRefreshTimes = 0;

    /**
     * One shared instance, so the removeCallbacks in start can cancel whatever delay
     * prepareNextTask or retryIfFailed booked.
     */
    private Runnable delayTask = new DelayTask(this);

    public final void init(Context context) {
        this.mContext = context;
        this.mBackgroundThread = new HandlerThread("keepAlive");
        this.mBackgroundThread.start();
        this.gloryHeartTask = new HeartBeatTask(this);
        this.gloryHandler = new Handler(this.mBackgroundThread.getLooper());
        this.gloryRefreshTask = new RefreshTask(this);
        this.gloryRefreshHandler = new Handler(this.mBackgroundThread.getLooper());
        // The news poll runs on the same looper, first after firstDelay, then as each run books.
        this.mHandler = new Handler(this.mBackgroundThread.getLooper());
        this.mPollingNewsTask = new PollingNewsTask(this);
        startDelay(firstDelay);
        // Registration comes after every handler exists, since the signal callbacks post to them.
        EventBus.register(this);
    }

    @Override
    public final void onSignalOn(boolean success, SignalOnException exception) {
        if (success) {
            this.startGloryHeart();
        }

    }

    @Override
    public final void onSignalOff(boolean success, SignalOnException exception) {
        this.stopGloryHeart();
    }

    @Override
    public final void onSignalApiOn(boolean success) {
    }

    public final void start() {
        // Drops any pending booked run, so a direct call does not leave a second poll queued.
        this.mHandler.removeCallbacks(this.delayTask);
        this.mHandler.post(this.mPollingNewsTask);
    }

    private void startGloryHeart() {
        // Each pair removes before posting, so repeated signal-on calls keep at most one pending
        // copy of each task.
        this.gloryRefreshHandler.removeCallbacks(this.gloryRefreshTask);
        this.gloryRefreshHandler.post(this.gloryRefreshTask);
        this.gloryHandler.removeCallbacks(this.gloryHeartTask);
        this.gloryHandler.post(this.gloryHeartTask);
    }

    private void stopGloryHeart() {
        this.gloryHandler.removeCallbacks(this.gloryHeartTask);
        this.gloryRefreshHandler.removeCallbacks(this.gloryRefreshTask);
    }

    private long getRandom() {
        // 540000 times a value in [0,1), plus 60000, gives 60000 up to just under 600000 ms; for
        // example, Math.random() of 0.5 yields 330000 ms.
        return (long) ((double) 540000 * Math.random()) + 60000L;
    }

    @Override
    public final void onPrepareShutdown() {
        this.stopGloryHeart();
    }

    public final void shutDown() {
    }

    final ChannelUserProps genCurrentInfo() {
        ChannelUserProps cu = new ChannelUserProps();
        // With no service or no current song, only status is set, to 0; the other fields keep
        // their defaults.
        if (PlayerController.playService != null && PlayerController.playService.getCurPlaySong() != null) {
            PlaySong ps = PlayerController.playService.getCurPlaySong();
            cu.chatId = PlayerController.playService.position();
            // Long.parseLong throws on a non-numeric id, and RefreshTask catches that as a failed
            // refresh.
            cu.sid = Long.parseLong(ps.getPlaySongId());
            cu.name = ps.getName();
            cu.level = 1;
            cu.status = PlayerController.playService.isPlaying() ? 1 : 0;
        } else
            cu.status = 0;
        return cu;
    }

    final void prepareNextTask(long delay) {
        // Delays at or under a minute are raised to 60000, so 30000 becomes 60000; larger delays
        // pass unchanged.
        if (delay <= retryMin)
            delay = retryMin;
        this.mHandler.postDelayed(this.delayTask, delay);
    }

    final void gloryPrepareNextBeat() {
        // Removing first keeps a single pending beat even when a retry post is still queued.
        this.gloryHandler.removeCallbacks(this.gloryHeartTask);
        this.gloryHandler.postDelayed(this.gloryHeartTask, this.gloryHeartRate);
    }

    final void gloryPrepareNextRefresh() {
        this.gloryRefreshHandler.postDelayed(this.gloryRefreshTask, this.gloryRefreshRate);
    }

    final void retryIfFailed() {
        this.mHandler.postDelayed(this.delayTask, getRandom());
    }

    final void retryHeartBeatTask() {
        // With maxRetryTimes at 5, failures one to four repost at once; the fifth and later ones
        // wait the normal 15 s, since only a successful beat resets the count.
        ++retryHeartBtTimes;
        if (retryHeartBtTimes < this.maxRetryTimes) {
            this.gloryHandler.removeCallbacks(this.gloryHeartTask);
            this.gloryHandler.post(this.gloryHeartTask);
        } else {
            this.gloryPrepareNextBeat();
        }
    }

    final void retryRefreshTask() {
        ++retryRefreshTimes;
        // Failures one to four retry after 1 s; from the fifth on, the normal 5 s rate applies
        // until a success resets the count.
        if (retryRefreshTimes < this.maxRetryTimes) {
            Logger2.warn(this, "更新频道信息重试：" + retryRefreshTimes);
            this.gloryRefreshHandler.postDelayed(this.gloryRefreshTask, 1 * 1000L);
        } else {
            this.gloryPrepareNextRefresh();
        }
    }

    private void startDelay(long delay) {
        // A fresh StartTask rather than delayTask, so the removeCallbacks in start cannot cancel
        // this first run.
        this.mHandler.postDelayed(new StartTask(this), delay);

    }

}
