/*
 * Parses lyric bytes on the loader thread and hands the result to the controller's view; an empty
 * sentence list shows the no-lyric text instead.
 */
package com.yy.ent.whistle.mobile.ui.play.lyric;

import com.yy.android.yymusic.core.play.convert.PlaySong;
import com.yy.ent.whistle.mobile.service.play.PlayerController;

import java.io.ByteArrayInputStream;

final class LyricLoadTask implements Runnable {
    final LyricController controller;
    final byte[] rawBytes;

    LyricLoadTask(LyricController mController, byte[] data) {
        this.controller = mController;
        this.rawBytes = data;
    }

    @Override public final void run() {

        ByteArrayInputStream tmpStream = new ByteArrayInputStream(rawBytes);

        PlaySong ps = PlayerController.playService != null
                ? PlayerController.playService.getCurPlaySong() : null;
        // Without a current song nothing is set, so the view keeps whatever it showed before.
        if (ps != null) {
            Lyric lyric = new Lyric(tmpStream, ps);
            // a lyric without a line shows as no lyric
            if (lyric.getSentences().isEmpty()) {
                controller.showNoLyric();
                return;
            }
            if (controller.lyricView != null) {
                controller.lyricView.setLyric(lyric);
            }

            // UI线程更新歌词显示
            if (controller.scrollView != null) {
                // Posting to the view runs the scroll step on the UI thread; a bare LyricView gets
                // no such step.
                controller.lyricView.post(new ScrollToLyricRunnable(this));
            }
        }
    }
}
