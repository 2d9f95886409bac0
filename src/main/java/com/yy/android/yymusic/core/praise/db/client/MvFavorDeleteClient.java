/*
 * Callback reporting a favourite MV deletion by key and count; the constant equals the method
 * name.
 */
package com.yy.android.yymusic.core.praise.db.client;

import com.yy.android.bass.core.CoreClient;

public abstract interface MvFavorDeleteClient extends CoreClient {
    public static final String METHOD_DEL_MV = "onDeleteFavorMv";

    public abstract void onDeleteFavorMv(String key, int count);
}
