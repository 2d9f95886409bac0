package com.yy.ent.whistle.mobile.ui.play.lyric;

import com.yy.ent.whistle.mobile.service.play.PlayerController;

/**
 * Runs on the UI thread once a new lyric is set: lays the view out for the new line count and
 * highlights and scrolls to the line at the player's position.
 */
final class ScrollToLyricRunnable implements Runnable {
    final LyricLoadTask task;

    ScrollToLyricRunnable(LyricLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        LyricController controller = task.controller;
        controller.lyricView.requestLayout();
        controller.resetSentence();
        if (PlayerController.playService != null) {
            controller.updatePlayTime(PlayerController.playService.position(), true);
        }
    }
}
