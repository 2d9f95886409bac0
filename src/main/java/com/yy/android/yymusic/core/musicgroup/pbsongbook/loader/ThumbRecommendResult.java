package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

/**
 * Outcome of a thumb on a recommendation, with its thumbs after it.
 */
public class ThumbRecommendResult {
    private final boolean success;
    private final long up;
    private final String commentId;

    public ThumbRecommendResult(boolean success, long up, String commentId) {
        this.success = success;
        this.up = up;
        this.commentId = commentId;
    }
}
