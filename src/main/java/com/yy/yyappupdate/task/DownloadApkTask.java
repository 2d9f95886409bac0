/*
 * Runs on the engine thread and reports back through the handler on the main thread. The whole
 * outcome comes down to one error string, where null means success: a failed mkdirs, a non-2xx
 * status, an IO error or cancel while saving, or an MD5 or rename failure in finish. The progress,
 * failure and success callbacks are all posted, so callers receive them on the handler's thread.
 */
package com.yy.yyappupdate.task;

import android.os.Handler;

import com.yy.yyappupdate.UpdateRequest;
import com.yy.yyappupdate.UpdateTask;
import com.yy.yyappupdate.callback.DownloadCallback;
import com.yy.yyappupdate.http.HttpCallback;
import com.yy.yyappupdate.http.HttpResponse;
import com.yy.yyappupdate.http.HttpService;
import com.yy.yyappupdate.log.Logger2;
import com.yy.yyappupdate.util.StringUtils;
import com.yy.yyappupdate.util.UpdateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads the package that the query found into the storage dir as
 * {productId}-{version}.apk, through a .tmp file that a later attempt resumes (a 206 answer is
 * appended, a 200 answer starts the file again). The MD5 of the query, when given, must match.
 * Success moves the request to stage 2, which the install needs.
 */
final class DownloadApkTask implements Runnable {

    /**
     * Size of each read. Cancel and progress are checked once per block, so a cancel takes effect
     * at most one block late.
     */
    private static final int BLOCK = 64 * 1024;

    private final UpdateRequest request;
    private final Handler handler;
    private final DownloadCallback callback;
    /**
     * Set by TaskFactory.bindController after construction. While it stays null the download
     * cannot be cancelled.
     */
    DefaultTaskController controller;

    DownloadApkTask(UpdateRequest request, Handler handler, DownloadCallback callback) {
        this.request = request;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        final UpdateTask task = request.task;
        String error = null;
        File dir = new File(task.params.storageDir);
        // For example, product id demo and target version 1.2.3 give demo-1.2.3.apk, and the
        // partial file demo-1.2.3.apk.tmp.
        final File apk = new File(dir, task.params.productId + "-" + task.targetVersion + ".apk");
        final File tmp = new File(apk.getPath() + ".tmp");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            error = "cannot create " + dir;
        } else {
            // A one-element array lets the anonymous callback report back, since a captured local
            // must be final. The value is read right after download returns, so this code relies
            // on the callback having run by then.
            final String[] failure = new String[1];
            HttpService.INSTANCE.download(task.downloadUrls, tmp.getPath(), new HttpCallback() {
                @Override
                public void onResponse(int resCode, HttpResponse res) {
                    // Only 2xx codes are saved. For example, 416 becomes the error "http 416", and
                    // no bytes are written to the .tmp file.
                    if (resCode / 100 != 2) {
                        failure[0] = "http " + resCode;
                        return;
                    }
                    try {
                        // A 206 is appended to the bytes already in the .tmp file. Any other 2xx
                        // code truncates the file and writes it again from the start.
                        save(res, tmp, resCode == 206);
                    } catch (IOException e) {
                        failure[0] = e.getMessage();
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    failure[0] = errMsg;
                }
            });
            error = failure[0];
            // finish runs only when no failure was recorded, so a failed or partial body is never
            // renamed into place.
            if (error == null) {
                error = finish(task, tmp, apk);
            }
        }
        if (error != null) {
            Logger2.error("download failed: %s", error);
        }
        final String result = error;
        // The result is captured in the final local result so that the posted Runnable can read it
        // on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onDownloadFailed(result);
                } else {
                    callback.onDownloadSuccess(apk.getPath());
                }
            }
        });
    }

    private void save(HttpResponse res, File tmp, boolean append) throws IOException {
        // On a resume, the count of bytes done starts at the size of the existing .tmp file, so
        // progress covers the whole package and not just this response.
        long done = append ? tmp.length() : 0;
        // For example, a 1000-byte .tmp file and a 206 with a content length of 4000 give a total
        // of 5000. A negative content length is passed on as -1, meaning the total is unknown.
        final long total = res.getContentLength() < 0 ? -1 : done + res.getContentLength();
        InputStream in = res.openInputStream();
        OutputStream out;
        try {
            out = new FileOutputStream(tmp, append);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[BLOCK];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // A cancel throws here, before the write, so the block just read is discarded. The
                // bytes already written stay in the .tmp file.
                if (controller != null && controller.isCancelled()) {
                    throw new IOException("cancelled");
                }
                out.write(buffer, 0, n);
                done += n;
                final long downloaded = done;
                // done is copied into the final local downloaded so that each posted callback
                // reports the count at its own block, not a later value.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onDownloadProgress(downloaded, total);
                        }
                    }
                });
            }
        } finally {
            // Both streams are closed whether the copy finished or threw, and out is closed first.
            out.close();
            in.close();
        }
    }

    /**
     * Checks the MD5 and renames the .tmp file to the package; returns the error, or null.
     */
    private String finish(UpdateTask task, File tmp, File apk) {
        // When the query gave an MD5, the whole .tmp file is hashed before it can become the
        // package.
        if (!StringUtils.isEmpty(task.md5)) {
            String md5;
            try {
                InputStream in = new FileInputStream(tmp);
                try {
                    md5 = UpdateUtils.md5(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                return e.getMessage();
            }
            // The comparison ignores case, so upper- or lowercase hex from the server both match.
            if (!task.md5.equalsIgnoreCase(md5)) {
                // On a mismatch the .tmp file is deleted, so that the next attempt starts over
                // instead of appending to bad bytes.
                tmp.delete();
                return "md5 mismatch";
            }
        }
        // Removes any earlier package with the same name, so the rename does not meet an existing
        // file.
        apk.delete();
        if (!tmp.renameTo(apk)) {
            return "cannot rename " + tmp;
        }
        task.apkPath = apk.getPath();
        // Stage 2 is set on the engine thread before the success callback is posted. The path is
        // recorded first, for InstallTask to read.
        request.stage = 2;
        return null;
    }
}
