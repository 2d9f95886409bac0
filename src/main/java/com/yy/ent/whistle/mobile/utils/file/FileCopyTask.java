/*
 * Copies one file on a background thread and reports to a listener. Copy increments accumulate
 * into progress through FileCopyCallback; success publishes 100 and calls onFinished, and the
 * boolean result reaches onResult on the main thread. Copy failures map to error code 3001 for no
 * space, or 3000 otherwise, and go to ExceptionDispatcher with the first context. Cancelling
 * deletes the destination file.
 */
package com.yy.ent.whistle.mobile.utils.file;

import android.content.Context;
import android.os.AsyncTask;

import com.yy.android.bass.util.file.CustomFileException;
import com.yy.android.bass.util.file.FileNoSpaceException;
import com.yy.android.bass.util.file.FileUtils;
import com.yy.android.yymusic.core.CoreError;
import com.yy.ent.whistle.mobile.exceptions.ExceptionDispatcher;

public final class FileCopyTask extends AsyncTask<Context, Integer, Boolean> {
    private String srcPath;
    private String dstPath;

    private FileCopyListener listener;

    public FileCopyTask(String srcPath, String dstPath, FileCopyListener listener) {
        this.srcPath = srcPath;
        this.dstPath = dstPath;
        this.listener = listener;
    }

    /**
     * Package-private so FileCopyCallback can add to it; reset to 0 at each transfer.
     */
    float progress = 0;

    private Boolean transferFile(Context... ctx) {
        progress = 0;
        try {
            FileUtils.copyFile(srcPath, dstPath, new FileCopyCallback(this));

            publishProgress(100);
            if (listener != null) {
                // Runs on the background thread, before onResult.
                listener.onFinished();
            }

        } catch (CustomFileException e) {
            CoreError err = CoreError.empty();
            if (e instanceof FileNoSpaceException) {
                err.code = 3001;
            } else {
                err.code = 3000;
            }
            // Needs at least one Context passed to execute, or this throws.
            ExceptionDispatcher.handle(ctx[0], err);

            return false;
        }

        return true;
    }

    // 供进度回调发布进度
    void reportProgress(int value) {
        publishProgress(value);
    }

    @Override
    protected Boolean doInBackground(Context... params) {
        return transferFile(params);
    }

    @Override
    protected void onCancelled(Boolean result) {
        super.onCancelled(result);
        FileUtils.delete(dstPath);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            listener.onProgress(values[0]);
        }
    }
}
