/*
 * Handles queued intents on a worker thread and picks the operation from a string extra. It either
 * deletes each listed file path, or passes one path to the media scanner with a
 * LocalMediaScanListener. Any other or missing operation value is ignored.
 */
package com.yy.ent.whistle.mobile.service;

import android.app.IntentService;
import android.content.Intent;

import com.yy.android.bass.util.file.MediaScannerUtil;
import com.yy.android.bass.util.log.Logger2;

import java.io.File;
import java.util.List;

public class LocalMediaService extends IntentService {
    public LocalMediaService() {
        super("LocalMediaService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String ops = intent.getStringExtra("com.yy.music.media.service");
        if ("com.yy.music.delete.file".equals(ops)) {
            List<String> files = intent.getStringArrayListExtra("com.yy.music.media.file");
            // The list extra must be present, because a null list throws here.
            for (String file : files) {
                File f = new File(file);
                if (f.exists()) {
                    f.delete();
                } else {
                    Logger2.info(this, "try to delete file with blank path.");
                }
            }
        } else if ("com.yy.music.media.add".equals(ops)) {
            String file = intent.getStringExtra("com.yy.music.media.file");
            MediaScannerUtil.scanFile(this, file, new LocalMediaScanListener(this));
        }
    }
}
