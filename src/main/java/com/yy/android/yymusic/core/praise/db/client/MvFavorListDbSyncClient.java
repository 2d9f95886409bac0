/*
 * Callback reporting whether a favourite MV sync succeeded for a key; the constant equals the
 * method name.
 */
package com.yy.android.yymusic.core.praise.db.client;

import com.yy.android.bass.core.CoreClient;

public abstract interface MvFavorListDbSyncClient extends CoreClient {
    public static final String METHOD_ON_SYNC = "onSync";

    public abstract void onSync(String key, boolean success);
}
