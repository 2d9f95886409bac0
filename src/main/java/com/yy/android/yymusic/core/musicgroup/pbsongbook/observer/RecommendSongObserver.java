/*
 * Keeps the single most recently recommended song for a loader. addSong replaces it and removeSong
 * clears it, and both then signal a content change, after which getSong returns the new song or
 * null.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import android.support.v4.content.Loader;

import com.yy.android.yymusic.core.mine.song.model.SongBaseInfo;
import com.yy.android.bass.loader.LoaderObserver;

public class RecommendSongObserver extends LoaderObserver implements RecommendSongClient {

    private SongBaseInfo song = null;

    public RecommendSongObserver(Loader<?> loader) {
        super(loader);
    }

    @Override
    public void addSong(SongBaseInfo song) {
        this.song = song;
        notifyContentChange();
    }

    public SongBaseInfo getSong() {
        return song;
    }

    @Override
    public void removeSong() {
        song = null;
        notifyContentChange();
    }

}
