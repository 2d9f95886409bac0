/*
 * Callback telling whether an MV favourite exists in the database for a key; the constant equals
 * the method name.
 */
package com.yy.android.yymusic.core.praise.db.client;

import com.yy.android.bass.core.CoreClient;

public abstract interface MvFavorExistsInDbClient extends CoreClient {
    public static final String METHOD_GET_MV_EXISTS = "onGetMvExistInDb";

    public abstract void onGetMvExistInDb(String key, boolean exists);
}
