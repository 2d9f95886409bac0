/*
 * Adapts copy progress to a FileCopyTask, summing increments and forwarding cancellation.
 */
package com.yy.ent.whistle.mobile.utils.file;

import com.yy.android.bass.util.file.ProgressListener;

final class FileCopyCallback implements ProgressListener {

    final FileCopyTask task;

    FileCopyCallback(FileCopyTask task) {
        this.task = task;
    }

    @Override
    public final void onProgress(String name, float progress) {
        task.progress += progress;
        // The sum is truncated, so increments of 0.6 and 0.6 report 0, then 1.
        task.reportProgress((int) task.progress);
    }

    @Override
    public final boolean isCancelled() {
        return task.isCancelled();
    }
}
