/*
 * Callback reporting the favourite song count for a key; the constant string equals the method
 * name.
 */
package com.yy.android.yymusic.core.praise.db.client;

import com.yy.android.bass.core.CoreClient;

public abstract interface SongFavorSizeClient extends CoreClient {
    public static final String METHOD_GET_SONG_SIZE = "onGetSongSize";

    public abstract void onGetSongSize(String key, int size);
}
