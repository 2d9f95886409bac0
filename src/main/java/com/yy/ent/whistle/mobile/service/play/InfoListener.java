/*
 * Watches MediaPlayer info events. When buffering starts, it posts handler message 109 after one
 * second and returns true to mark the event as handled. Every other info code returns false, so
 * the platform treats it as unhandled.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.media.MediaPlayer;

import com.yy.android.bass.util.log.Logger2;

final class InfoListener implements MediaPlayer.OnInfoListener {
    final MusicPlayer mPlayer;

    InfoListener(MusicPlayer musicPlayer) {
        mPlayer = musicPlayer;
    }

    /**
     * 缓冲状态切换监听
     */
    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        Logger2.info(mPlayer, "infoListener what:%d, extra:%d", what, extra);
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START: //缓冲开始
                // start buff timer
                mPlayer.mHandler.sendMessageDelayed(
                        mPlayer.mHandler.obtainMessage(109),
                        1000);
                return true;
        }
        return false;
    }
}
