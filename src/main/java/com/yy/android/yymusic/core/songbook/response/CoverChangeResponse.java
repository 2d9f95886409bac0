package com.yy.android.yymusic.core.songbook.response;

/**
 * Answer to changing a song book's cover; only named as a loader's result type so far.
 */
public class CoverChangeResponse {
}
