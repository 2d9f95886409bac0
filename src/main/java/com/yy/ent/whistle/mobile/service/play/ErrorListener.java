/*
 * Handles MediaPlayer errors by posting a delayed handler message with the error type in arg2 and
 * the extra code in arg1. When the media server dies, it first releases the old player and
 * installs a fresh one with a partial wake lock, then posts 102 after 2 s. Any other error posts
 * 107 after 1 s. Returning true in every case marks the error as handled, so the platform does not
 * go on to call the completion listener.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.media.MediaPlayer;
import android.os.Message;
import android.os.PowerManager;

import com.yy.android.bass.util.log.Logger2;

final class ErrorListener implements MediaPlayer.OnErrorListener {

    final MusicPlayer mPlayer;

    ErrorListener(MusicPlayer musicPlayer) {
        mPlayer = musicPlayer;
    }

    /**
     * mediaplayer 出问题了。我们得重置，释放了再去播放
     */
    @Override
    public final boolean onError(MediaPlayer player, int errorType, int extra) {
        Logger2.warn(mPlayer, "onError what:%d, extra:%d", errorType, extra);
        switch (errorType) {
            //媒体服务挂掉，需要重新创建MediaPlayer
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                // The new MediaPlayer has no data source yet, so the prepared flag must be cleared
                // before the old player is released.
                mPlayer.mPrepared = false;
                mPlayer.mPlayer.release();
                mPlayer.mPlayer = new MediaPlayer();
                mPlayer.mPlayer.setWakeMode(mPlayer.mService, PowerManager.PARTIAL_WAKE_LOCK);
                Message message = mPlayer.mHandler.obtainMessage(102);
                message.arg2 = errorType;
                message.arg1 = extra;
                // 在两秒之类重新load
                mPlayer.mHandler.sendMessageDelayed(message, 2000L);
                return true;
            default:
                Message message2 = mPlayer.mHandler.obtainMessage(107);
                message2.arg2 = errorType;
                message2.arg1 = extra;
                mPlayer.mHandler.sendMessageDelayed(message2, 1000L);
                break;
        }
        return true;
    }
}
