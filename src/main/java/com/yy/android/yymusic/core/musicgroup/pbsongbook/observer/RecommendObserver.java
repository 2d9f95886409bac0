/*
 * Reloads a loader when a recommendation's data changes. It stores a song-book id, song id and
 * recommendation id. onDataChanged asks shouldNotify whether the event shares any one of them
 * before calling notifyContentChange.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.observer;

import com.yy.android.bass.loader.BaseAsyncLoader;
import com.yy.android.bass.loader.LoaderObserver;

public class RecommendObserver extends LoaderObserver implements RecommendClient {

    private String songBookId;
    private String songId;
    private String recommendId;

    public RecommendObserver(BaseAsyncLoader loader, String songBookId, String songId, String recommendId) {
        super(loader);
        this.songBookId = songBookId;
        this.songId = songId;
        this.recommendId = recommendId;
    }

    private boolean shouldNotify(String songBookId, String songId, String recommendId) {
        // A single matching id is enough, and null stored ids are skipped, so an observer built
        // with all three null never reloads. For example, stored songId "s1" and event ("b9",
        // "s1", "r9") returns true.
        if (this.songBookId != null && this.songBookId.equals(songBookId)
                || this.songId != null && this.songId.equals(songId)
                || this.recommendId != null && this.recommendId.equals(recommendId)) {
            return true;
        }
        return false;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public String getSongBookId() {
        return songBookId;
    }

    public String getSongId() {
        return songId;
    }

    @Override
    public void onDataChanged(String songBookId, String songId, String recommendId) {
        if (shouldNotify(songBookId, songId, recommendId)) {
            notifyContentChange();
        }
    }

}
