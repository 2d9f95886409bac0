/*
 * Callback telling whether a song favourite exists in the database for a key; the constant equals
 * the method name.
 */
package com.yy.android.yymusic.core.praise.db.client;

import com.yy.android.bass.core.CoreClient;

public abstract interface SongFavorExistsInDbClient extends CoreClient {
    public static final String METHOD_GET_SONG_EXISTS = "onGetSongExistInDb";

    public abstract void onGetSongExistInDb(String key, boolean exists);
}
