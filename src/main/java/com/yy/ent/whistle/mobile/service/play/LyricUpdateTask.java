/*
 * Loads the lyric holder for the current song through the service's loader and keeps it on the
 * service only when its song id matches the song playing now; otherwise it clears the stored
 * lyrics. "event_lyric_change" is broadcast in both cases. Loader failures go to the service's
 * exception posting methods, and then no broadcast is sent.
 */
package com.yy.ent.whistle.mobile.service.play;

import com.yy.android.yymusic.core.CoreException;
import com.yy.ent.whistle.mobile.exceptions.exceptions.AppException;

final class LyricUpdateTask implements Runnable {

    final PlayService mService;

    LyricUpdateTask(PlayService playService) {
        mService = playService;
    }

    @Override
    public final void run() {
        try {
            LyricHolder lyricHolder = mService.mLoader.getLyricHolder(mService.getCurPlaySong());
            boolean isLyricHolderValid;
            // 校验LyricHolder是否有效
            if (mService.getCurPlaySong() == null || lyricHolder == null ||
                    lyricHolder.getSongInfo() == null) {
                isLyricHolderValid = false;
            } else {
                isLyricHolderValid = mService.getCurPlaySong().getPlaySongId().equals(
                        lyricHolder.getSongInfo().getPlaySongId());
            }

            if (isLyricHolderValid) {
                mService.mLyricBytes = lyricHolder;
            } else {
                mService.mLyricBytes = null;
            }
            //send broadcast
            mService.sendLocalBroadcast("event_lyric_change");
        } catch (AppException e) {
            mService.postAppException(e);
        } catch (CoreException e) {
            mService.postCoreException(e);
        }

    }

}
