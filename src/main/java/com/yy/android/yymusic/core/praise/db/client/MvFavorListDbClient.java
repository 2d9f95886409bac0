/*
 * Callback delivering the favourite MV list read from the database as MvInfo entries tagged with a
 * key; the constant string must stay equal to the method name.
 */
package com.yy.android.yymusic.core.praise.db.client;

import com.yy.android.bass.core.CoreClient;
import com.yy.android.yymusic.core.mv.model.MvInfo;

import java.util.List;

public abstract interface MvFavorListDbClient extends CoreClient {
    public static final String METHOD_GET_FAVOR_MV_LSIT = "onGetFavorMvListFromDb";

    public abstract void onGetFavorMvListFromDb(String key, List<MvInfo> mvs);
}
