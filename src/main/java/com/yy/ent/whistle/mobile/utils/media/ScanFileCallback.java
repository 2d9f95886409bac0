/*
 * Feeds the file walk into LocalSongScanTask. It hands ".mp3" names to handleFile, adds each step
 * to scanProgress for throttled publishing, and stops the walk when the task is cancelled.
 */
package com.yy.ent.whistle.mobile.utils.media;

import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.bass.util.file.ProgressListener;

final class ScanFileCallback implements ProgressListener {

    final LocalSongScanTask task;

    ScanFileCallback(LocalSongScanTask task) {
        this.task = task;
    }

    @Override
    public final void onProgress(String name, float progress) {
        if (".mp3".equals(FileUtils.getExtension(name))) {
            task.handleFile(name);
        }

        // Counted for every file, mp3 or not.
        task.scanProgress += progress;
        task.publishScanProgress(name);
    }

    @Override
    public final boolean isCancelled() {
        return task.isCancelled();
    }
}
