/*
 * Reloads its loader whenever a local song changes, unless the change was reported by this same
 * observer instance.
 */
package com.yy.android.yymusic.core.songbook.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;
import com.yy.android.yymusic.core.mine.song.client.LocalSongClient;

/**
 * 本地列表刷新
 */
public class LocalSongObserver extends LoaderObserver implements LocalSongClient {

    public LocalSongObserver(BaseAsyncLoader loader) {
        super(loader);
    }

    @Override
    public void onLocalSongChange(String songId, LoaderObserver observer) {
        // A null observer counts as foreign and reloads.
        if (observer != this) {
            notifyContentChange();
        }
    }
}
