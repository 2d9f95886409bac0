/*
 * Forwards playback completion to MusicPlayer's handler as message 106, and only for the
 * MediaPlayer that MusicPlayer currently holds. Callbacks from a player already replaced, for
 * example after a media-server error, are ignored.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.media.MediaPlayer;

import com.yy.android.bass.util.log.Logger2;

final class CompletionListener implements MediaPlayer.OnCompletionListener {

    final MusicPlayer mPlayer;

    CompletionListener(MusicPlayer musicPlayer) {
        mPlayer = musicPlayer;
    }

    /**
     * MusicPlayer的onCompletionListener监听，只处理当前播放器的回调
     */
    @Override
    public final void onCompletion(MediaPlayer player) {
        Logger2.info(mPlayer, "onCompletion");
        if (player.equals(mPlayer.mPlayer)) {
            mPlayer.mHandler.sendEmptyMessage(106);
        }
    }
}
