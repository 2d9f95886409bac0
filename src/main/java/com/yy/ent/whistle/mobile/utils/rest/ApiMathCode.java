/*
 * Identifies each route. UriRouter registers a constant's ordinal as that route's URI match id, so
 * the order of the constants defines the ids.
 */
package com.yy.ent.whistle.mobile.utils.rest;

public enum ApiMathCode {
    INVALID_CODE,
    SONG_BOOK_CODE,
    ALBUM_CODE,
    LEADERBOARD_CODE,
    SINGER_CODE,
    SONG_CODE,
    MV_CODE,
    TOPIC_CODE,
    PUBLIC_SONG_BOOK_CODE,
    SPECIAL_CODE,
    GROUP_CODE,
    DAILY_CODE,
    CHANNEL_CODE
}
