/*
 * Completes a save after the cache load. It adopts the loaded map as DownloadTracker.cache, or a
 * new empty map when the content is missing, is not a LinkedTreeMap, or fails, then records the
 * id's file name and writes the whole map back.
 */
package com.yy.ent.whistle.mobile.utils.download;

import com.google.gson.internal.LinkedTreeMap;
import com.yy.android.yymusic.cache.CacheCallback;
import com.yy.android.yymusic.cache.CacheClientFactory;
import com.yy.android.bass.util.log.Logger2;

final class SaveDownloadCallback implements CacheCallback {

    final long downloadId;

    final String fileName;

    SaveDownloadCallback(long downloadId, String fileName) {
        this.downloadId = downloadId;
        this.fileName = fileName;
    }

    @Override
    public final void onResult(Object content) throws Exception {
        try {
            if (content == null || !(content instanceof LinkedTreeMap)) {
                DownloadTracker.cache = new LinkedTreeMap<String, String>();
            } else {
                DownloadTracker.cache = (LinkedTreeMap<String, String>) content;
            }
        } catch (Exception ex) {
            Logger2.error("CacheClient", ex.toString());
            DownloadTracker.cache = new LinkedTreeMap<String, String>();
        }
        if (DownloadTracker.cache == null) return;
        // Keys are decimal strings, so id 42 is stored as "42"; saving the same id again replaces
        // its name.
        DownloadTracker.cache.put(String.valueOf(downloadId), fileName);
        CacheClientFactory.getClient().put(DownloadTracker.DOWNLOAD_FILE_ID, DownloadTracker.cache);
    }
}
