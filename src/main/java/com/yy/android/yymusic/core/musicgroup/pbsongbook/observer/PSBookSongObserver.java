/*
 * Lets a loader track one song book and one song, signalling a content change through the
 * inherited notifyContentChange when onPSBookSongChanged names either of them.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderObserver;

public class PSBookSongObserver extends LoaderObserver implements PSBookSongClient {

    private String songBookId;

    private String songId;

    public PSBookSongObserver(Loader<?> loader, String songBookId, String songId) {
        super(loader);
        this.songBookId = songBookId;
        this.songId = songId;
    }

    /**
     * A match on either id is enough. Fields (b1, null) match an event (b1, x) but not (b2, x),
     * and a null field never matches.
     */
    private boolean shouldNotify(String songBookId, String songId) {
        boolean ret = (this.songBookId != null && this.songBookId.equals(songBookId)) || (this.songId != null && this.songId.equals(songId));
        return ret;
    }

    public String getSongBookId() {
        return songBookId;
    }

    public String getSongId() {
        return songId;
    }

    @Override
    public void onPSBookSongChanged(String songBookId, String songId) {
        if (shouldNotify(songBookId, songId)) {
            notifyContentChange();
        }
    }
}
