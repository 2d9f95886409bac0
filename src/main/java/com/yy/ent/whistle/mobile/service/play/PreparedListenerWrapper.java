/*
 * Wraps the caller's prepared listener so that MusicPlayer's prepared flag is set before the
 * caller sees onPrepared. The flag is set only for the player MusicPlayer currently holds. The
 * wrapped listener, when present, is called for every player.
 */
package com.yy.ent.whistle.mobile.service.play;

import android.media.MediaPlayer;

import com.yy.android.bass.util.log.Logger2;

final class PreparedListenerWrapper implements MediaPlayer.OnPreparedListener {
    final MusicPlayer mPlayer;

    final MediaPlayer.OnPreparedListener mListener;

    PreparedListenerWrapper(MusicPlayer musicPlayer, MediaPlayer.OnPreparedListener listener) {
        mPlayer = musicPlayer;
        mListener = listener;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        if (player != null && player.equals(mPlayer.mPlayer)) {
            mPlayer.mPrepared = true;
        }
        Logger2.info(this, "player is prepared!");
        if (null != mListener) {
            mListener.onPrepared(player);
        }
    }
}
