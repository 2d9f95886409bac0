package com.yy.ent.whistle.mobile.utils.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.yy.android.yymusic.core.mine.song.model.LocalSongInfo;

import java.util.concurrent.CountDownLatch;

final class ScanCompletedHandler implements MediaScannerConnection.OnScanCompletedListener {

    final LocalSongScanTask task;
    final String path;
    final CountDownLatch latch;

    ScanCompletedHandler(LocalSongScanTask task, String path, CountDownLatch latch) {
        this.task = task;
        this.path = path;
        this.latch = latch;
    }

    @Override
    public final void onScanCompleted(String name, Uri uri) {
        // Only a non-null URI adds the song and publishes progress; the latch that scanSongs
        // waits on is released either way.
        if (uri != null) {
            LocalSongInfo readSongInfo = task.readSongInfo(uri);

            //仅在uri不为null时才添加歌曲、更新进度
            task.addSong(readSongInfo);
            // Reports the path given at construction rather than the callback's name argument.
            task.publishScanProgress(path);
        }
        latch.countDown();
    }
}
