/*
 * Callback reporting the favourite MV count for a key; the constant string equals the method name.
 */
package com.yy.android.yymusic.core.praise.db.client;

import com.yy.android.bass.core.CoreClient;

public abstract interface MvFavorSizeClient extends CoreClient {
    public static final String METHOD_GET_MV_SIZE = "onGetMvSize";

    public abstract void onGetMvSize(String key, int size);
}
