/*
 * Receives media scanner results for files that LocalMediaService adds. A null Uri means the
 * scanner did not insert the file, and only in that case is a message logged.
 */
package com.yy.ent.whistle.mobile.service;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.yy.android.bass.util.log.Logger2;

final class LocalMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final LocalMediaService service;

    LocalMediaScanListener(LocalMediaService service) {
        this.service = service;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        if (null == uri) {
            Logger2.info(this, "add media failed");
        }
    }
}
