/*
 * Callback for a database-side favourite MV deletion, given a key and a count; the constant equals
 * the method name.
 */
package com.yy.android.yymusic.core.praise.db.client;

import com.yy.android.bass.core.CoreClient;

public abstract interface MvFavorDeleteDbClient extends CoreClient {
    public static final String METHOD_DEL_DB_MV = "onDeleteDbFavorMv";

    public abstract void onDeleteDbFavorMv(String key, int count);
}
