/*
 * Lets a loader track one group and one song book, signalling a change through the inherited
 * notifyContentChange when an event names either. onChange covers song book additions, and
 * onDataChanged covers group or song book data changes.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import android.support.v4.content.Loader;

import com.yy.android.yymusic.core.mine.songbook.model.SongBookClient;
import com.yy.android.bass.loader.LoaderObserver;

public class PSBookObserver extends LoaderObserver implements SongBookClient, PSBookClient {

    private String groupId;

    private String songBookId;

    public PSBookObserver(Loader<?> loader, String groupId, String songBookId) {
        super(loader);
        this.groupId = groupId;
        this.songBookId = songBookId;
    }

    /**
     * Either id is enough to match. With fields (g1, null), an event (g1, s9) matches and (g2, s9)
     * does not, and a null field never matches.
     */
    private boolean shouldNotify(String groupId, String songBookId) {
        boolean ret = (this.groupId != null && this.groupId.equals(groupId))
                || (this.songBookId != null && this.songBookId.equals(songBookId));
        return ret;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getSongBookId() {
        return songBookId;
    }

    @Override
    public void onChange(String id, boolean add, LoaderObserver source) {
        // Only an addition of this exact song book counts; a removal (add false) or any other id
        // is ignored.
        if (add && songBookId != null && songBookId.equals(id)) {
            notifyContentChange();
        }
    }

    @Override
    public void onDataChanged(String groupId, String songBookId) {
        if (shouldNotify(groupId, songBookId)) {
            notifyContentChange();
        }
    }
}
