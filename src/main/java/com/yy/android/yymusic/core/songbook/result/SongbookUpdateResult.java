package com.yy.android.yymusic.core.songbook.result;

/**
 * Whether a change of a song book's name, cover, description or tags went through, with the
 * server's message; without arguments it is a failure.
 */
public class SongbookUpdateResult {
    private final boolean success;
    private final String message;

    public SongbookUpdateResult() {
        this(false, "");
    }

    public SongbookUpdateResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
