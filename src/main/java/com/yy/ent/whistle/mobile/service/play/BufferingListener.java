/*
 * Turns MediaPlayer buffering updates for the current song into a secondary progress value,
 * broadcasts it locally on "playservice_action" and schedules at most one delayed handler message
 * 110 carrying that value. Once two updates in a row report 100 percent, it detaches itself from
 * the player.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.play.convert.PlaySong;

final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final MusicPlayer mPlayer;

    BufferingListener(MusicPlayer musicPlayer) {
        mPlayer = musicPlayer;
    }

    /**
     * 缓冲改变更新的回调。
     *
     * @param percent     缓冲百分比
     */
    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        PlaySong song = mPlayer.mService.getCurPlaySong();
        if (song != null) {
            // Only the second consecutive 100 reaches this branch. The first 100 goes to the else
            // branch and is stored, so the full-buffer progress is still broadcast before the
            // listener is removed.
            if (percent == mPlayer.mBufferingPercent && percent == 100) {
                if (mPlayer.mPlayer != null) {
                    // close player缓存状态监听用于状态切换
                    mPlayer.mPlayer.setOnBufferingUpdateListener(null);
                    mPlayer.mBufferingPercent = 0;
                }
            } else {
                mPlayer.mBufferingPercent = percent;
                // The song duration is multiplied by 1000 before the percentage is applied. For
                // example, a duration of 240 at 50 percent gives 240000 * 50 / 100 = 120000.
                int secondaryProgress = (int) ((float) (song.getDuration() * 1000L) * percent / 100.0);
                Intent intent = new Intent("playservice_action");
                intent.putExtra("playservice_event",
                        "event_buffering_progress_update");
                intent.putExtra("playservice_event_extras", secondaryProgress);
                LocalBroadcastManager.getInstance(mPlayer.mService).sendBroadcast(intent);

                Logger2.info(this, "buffer progress: %d percent:%d",
                        secondaryProgress, percent);

                // The hasMessages check keeps only one message 110 pending. A burst of updates
                // within the 3000 ms delay therefore posts a single message, carrying the progress
                // from the first update of the burst.
                if (!mPlayer.mHandler.hasMessages(110)) {
                    final Message buffMsg = mPlayer.mHandler.obtainMessage(
                            110,
                            Integer.valueOf(secondaryProgress));
                    mPlayer.mHandler.sendMessageDelayed(buffMsg, 3000);
                }
            }
        }
    }
}
