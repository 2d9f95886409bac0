/*
 * Applies lyric state to the views on the main looper, whatever thread posts the message, using
 * the codes LyricController sends.
 */
package com.yy.ent.whistle.mobile.ui.play.lyric;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.android.bass.util.log.Logger2;
import com.yy.ent.whistle.mobile.R;

final class LyricHandler extends Handler {
    final LyricController controller;

    public LyricHandler(LyricController controller) {
        super(Looper.getMainLooper());

        this.controller = controller;
    }

    private boolean hasLyricView() {
        return controller.lyricView != null && controller.lyricView.hasLyric();
    }

    /**
     * Drops every queued code from 0 to 3 so that stale work from a previous song or a released
     * controller does not run.
     */
    public final void removeAllMessages() {
        removeMessages(0);
        removeMessages(1);
        removeMessages(2);
        removeMessages(3);
    }

    @Override public final void handleMessage(Message msg) {

        Logger2.debug(this, "handleMessage msg: %s", msg);

        switch (msg.what) {
            case 0:
                // no lyric
                if (!hasLyricView()) {
                    controller.lyricView.setNoLyricString(R.string.no_lyrics);
                    controller.lyricView.invalidate();
                }
                break;
            case 1:
                // highlight
                if (!hasLyricView() || controller.lyricView == null) {
                    break;
                }
                controller.lyricView.invalidate();
                // While the user touches the scroll view, the highlight is redrawn but the scroll
                // below is skipped.
                if (controller.touching) {
                    break;
                }
                // not break
            case 3:
                // scroll lyric
                if (controller.scrollView != null) {
                    // the scroll offset to scroll to, depends on how many visible lines
                    int scrollOffset = 0;

                    // Trace: with 60 px spacing, 40 px line height and highlight index 3, the line
                    // offset is 60 + 100 * 3 = 360; with one visible line and a visible top of
                    // 200, the view scrolls by 160.
                    final int currentLineOffset = (int) controller.lyricView.getCurrentLineOffset();

                    if (controller.lyricView.getConfig() != null) {
                        switch (controller.lyricView.getConfig().getVisibleLines()) {
                            case 1:
                                scrollOffset = currentLineOffset - controller.lyricView.getTopY();
                                break;
                            case 2:
                                scrollOffset = currentLineOffset - controller.lyricView.getCenterY();
                                break;
                        }
                    }

                    // Runs even when the offset stays 0, for example with a visible-line count
                    // other than 1 or 2.
                    controller.scrollView.animateScrollBy(scrollOffset);

                }
                break;
            case 2:
                // loading lyric
                controller.lyricView.setNoLyricString(R.string.on_searching_loading);
                controller.lyricView.invalidate();
                break;

            default:
                break;
        }
    }
}
