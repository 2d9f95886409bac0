/*
 * Callback for a database-side favourite song deletion, given a key and a count; the constant
 * equals the method name.
 */
package com.yy.android.yymusic.core.praise.db.client;

import com.yy.android.bass.core.CoreClient;

public abstract interface SongFavorDeleteDbClient extends CoreClient {
    public static final String METHOD_DEL_DB_SONG = "onDeleteDbFavorSong";

    public abstract void onDeleteDbFavorSong(String key, int count);
}
