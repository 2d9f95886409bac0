/*
 * Drives lyric display for either a LyricScrollView or a bare LyricView. PlayTimeHandler reports
 * play time, updatePlayTime finds the sentence for that time, and LyricHandler applies the result
 * on the main thread with message codes 0 (no lyric), 1 (highlight, then scroll), 2 (loading) and
 * 3 (scroll). LyricReceiver turns player broadcasts into calls here, and loadLyric hands the lyric
 * bytes to LyricLoadTask on the TaskExecutor thread. The receiver is registered during
 * construction, so release is what unregisters it and stops the timer.
 */
package com.yy.ent.whistle.mobile.ui.play.lyric;

import android.view.MotionEvent;
import android.view.View;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.bass.util.task.TaskExecutor;
import com.yy.ent.whistle.mobile.service.play.LyricHolder;
import com.yy.ent.whistle.mobile.service.play.PlayerController;
import com.yy.ent.whistle.mobile.ui.play.PlayTimeHandler;
import com.yy.ent.whistle.mobile.ui.play.PlayTimeListener;

/**
 * 定时刷新歌词，处理歌词变化
 */
public final class LyricController implements View.OnTouchListener, PlayTimeListener {

    LyricView lyricView;
    LyricScrollView scrollView;

    /**
     * Set while a finger is down on the scroll view; LyricHandler then redraws the highlight but
     * skips the automatic scroll.
     */
    boolean touching;
    /**
     * Sentence found for the last handled time, kept so that later times inside it skip the
     * lookup.
     */
    private Sentence currentSentence;
    /**
     * Last time passed to updatePlayTime; a repeat of the same value is ignored even when force is
     * set.
     */
    private long lastPlayTime;

    private LyricHandler handler;
    PlayTimeHandler lyricTimer;
    private LyricReceiver playReceiver = new LyricReceiver(this);
    private TaskExecutor loader = new TaskExecutor();

    // for LyricScrollView
    public LyricController(LyricScrollView scrollView) {

        this.lyricView = scrollView.getLyricView();
        this.scrollView = scrollView;
        // onTouch always returns false, so the ScrollView still handles the gesture itself.
        scrollView.setOnTouchListener(this);
        scrollView.setVerticalScrollBarEnabled(false);

        setUp();
    }

    // for LyricView
    public LyricController(LyricView lyricView) {

        this.lyricView = lyricView;

        setUp();

    }

    /**
     * request loading lyric
     */
    public static void requestLyric() {

        if (PlayerController.playService != null) {
            PlayerController.playService.requestGetLyric();
        }
    }

    private void setUp() {

        handler = new LyricHandler(this);
        lyricTimer = new PlayTimeHandler(this);
        lyricTimer.useShortInterval();
        PlayerController.registerReceiver2(lyricView.getContext(), playReceiver);
    }

    final void showNoLyric() {
        handler.sendEmptyMessage(0);
    }

    final void clearLyricView() {
        if (lyricView != null) {
            lyricView.release();
        }
    }

    public final void resume() {
        lyricTimer.startUpdates();
    }

    public final void updatePlayTime(long time, boolean force) {

        if (hasLyricView() && lastPlayTime != time) {
            lastPlayTime = time;

            // Looks up a sentence only when none is cached, when forced, or when the new time
            // falls outside the cached one; with a cached sentence for which isInTime(6000) is
            // true, a time of 6000 ms posts nothing.
            if (currentSentence == null
                || force
                || currentSentence != null
                && !currentSentence.isInTime(time)) {

                // A null result, including when the view holds no lyric, posts code 0.
                currentSentence = lyricView != null ? lyricView.updateCurrentSentence(time) : null;

                if (currentSentence != null) {
                    // highlight
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(0);
                }
            }
        }
    }

    public final void pause() {
        lyricTimer.stopUpdates();
    }

    public final boolean hasLyricView() {
        return lyricView != null && lyricView.hasLyric();
    }

    public final void resetSentence() {
        // Clearing the cache and the queued messages makes the next time update look up afresh and
        // drops updates queued for the previous song.
        currentSentence = null;
        handler.removeAllMessages();
    }

    public final void release() {
        lyricTimer.stopUpdates();
        handler.removeAllMessages();
        if (playReceiver != null) {
            PlayerController.unregisterReceiver2(lyricView.getContext(), playReceiver);
        }
        clearLyricView();
        currentSentence = null;
    }

    public final void loadLyric() {

        Logger2.debug(this, "loadLyric");

        // Code 2 shows the loading text before the lyric is looked up.
        handler.sendEmptyMessage(2);

        if (PlayerController.playService != null) {

            LyricHolder lyricHolder = PlayerController.playService.getLyricResult();

            // there is no lyric file,don't load lyric
            if (lyricHolder == null || (lyricHolder.getLyricData() == null)) {
                handler.sendEmptyMessage(0);
            }

            // 歌词加载成功
            else if (lyricHolder != null && lyricHolder.getLyricData() != null) {

                // 找到后，清除上一首生生的歌词
                if (hasLyricView()) {
                    clearLyricView();
                }

                byte[] tmpBytes = lyricHolder.getLyricData();

                // Parsing runs off the main thread; LyricLoadTask sets the lyric on the view when
                // it is done.
                loader.execute(new LyricLoadTask(this, tmpBytes));

            }

        } else {
            handler.sendEmptyMessage(0);
        }

    }

    @Override public final void onPlayTimeUpdate(long time) {
        // Zero and negative times are ignored here; the stop event reaches time 0 through a forced
        // updatePlayTime call instead.
        if (time > 0L) {
            updatePlayTime(time, false);
        }

    }

    @Override public final boolean onTouch(View v, MotionEvent event) {
        if (scrollView != null) {
            if (v == scrollView) {
                Logger2.debug(this, "onTouch event action:%d", event.getAction());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touching = false;
                        break;
                }
            }
        }

        return false;
    }

}
