/*
 * Carries one flag set by the caller; a fresh instance reads as not deleted until setDeleted(true)
 * runs.
 */
package com.yy.android.yymusic.core.musicgroup.topic.model;

/**
 * Whether a topic was deleted.
 */
public class TopicDeleteResult {
    private boolean deleted;

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
