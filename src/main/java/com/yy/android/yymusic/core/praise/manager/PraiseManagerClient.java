/*
 * Callback contract for praise outcomes: one after a remote request with its IntegerResult, one
 * after the local write with a success flag and code, and one telling whether an item's favourite
 * exists in the database.
 */
package com.yy.android.yymusic.core.praise.manager;

import com.yy.android.bass.core.CoreClient;
import com.yy.ent.whistle.api.result.base.IntegerResult;

import java.util.List;

public abstract interface PraiseManagerClient extends CoreClient {
    public static final String METHOD_ON_REMOTE_PRAISED = "onRemotePraised";

    public static final String METHOD_ON_LOCAL_PRAISED = "onLocalPraised";

    public static final String METHOD_ON_FAVOR_EXISTS = "onVoFavorExistsInDb";

    public abstract void onRemotePraised(List<? extends Object> vos, int type, String key, IntegerResult result, boolean isPraise);

    public abstract void onLocalPraised(List<String> ids, int type, String key, boolean success, boolean isPraise, int code);

    public abstract void onVoFavorExistsInDb(String id, int type, String key, boolean exists);
}
