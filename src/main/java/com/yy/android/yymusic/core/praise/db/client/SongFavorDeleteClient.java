/*
 * Callback reporting a favourite song deletion by key and count; the constant equals the method
 * name.
 */
package com.yy.android.yymusic.core.praise.db.client;

import com.yy.android.bass.core.CoreClient;

public abstract interface SongFavorDeleteClient extends CoreClient {
    public static final String METHOD_DEL_SONG = "onDeleteFavorSong";

    public abstract void onDeleteFavorSong(String key, int count);
}
