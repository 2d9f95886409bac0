/*
 * Completes a removal after the cache load. It adopts the loaded map as DownloadTracker.cache, or
 * a new empty map when the content is missing, is not a LinkedTreeMap, or fails, then deletes the
 * id and writes the map back.
 */
package com.yy.ent.whistle.mobile.utils.download;

import com.google.gson.internal.LinkedTreeMap;
import com.yy.android.yymusic.cache.CacheCallback;
import com.yy.android.yymusic.cache.CacheClientFactory;
import com.yy.android.bass.util.log.Logger2;

final class RemoveDownloadCallback implements CacheCallback {

    final long downloadId;

    RemoveDownloadCallback(long downloadId) {
        this.downloadId = downloadId;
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
        // Nothing is written when the id is absent; for id 42 and the map {"42": name}, the stored
        // map becomes empty.
        if (DownloadTracker.cache == null || !DownloadTracker.cache.containsKey(String.valueOf(downloadId))) return;
        DownloadTracker.cache.remove(String.valueOf(downloadId));
        CacheClientFactory.getClient().put(DownloadTracker.DOWNLOAD_FILE_ID, DownloadTracker.cache);
    }
}
