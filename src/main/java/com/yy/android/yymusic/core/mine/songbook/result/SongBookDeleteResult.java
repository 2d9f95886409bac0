package com.yy.android.yymusic.core.mine.songbook.result;

/**
 * Whether an operation on the user's songs went through, with the count it leaves (songs of a
 * list, or the song books deleted); without arguments it is a failure without a count.
 */
public class SongBookDeleteResult {
    private final boolean success;
    private final Integer count;

    public SongBookDeleteResult() {
        this(false, null);
    }

    public SongBookDeleteResult(boolean success, Integer count) {
        this.success = success;
        this.count = count;
    }

    public boolean isSuccess() {
        return success;
    }

    public Integer getCount() {
        return count;
    }
}
