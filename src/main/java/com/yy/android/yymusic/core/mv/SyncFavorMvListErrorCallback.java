/*
 * Handles a failed favourite-MV list request: logs the response data and notifies
 * MvFavorListDbSyncClient.onSync with the request tag and false. MvApiCoreImpl sends this same
 * failure signal when the response is unusable or the database write fails.
 */
package com.yy.android.yymusic.core.mv;

import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.praise.db.client.MvFavorListDbSyncClient;

final class SyncFavorMvListErrorCallback implements ErrorListener {

    final MvApiCoreImpl apiCore;
    final String requestTag;

    SyncFavorMvListErrorCallback(MvApiCoreImpl apiCore,String reqId){
        this.apiCore = apiCore;
        this.requestTag = reqId;
    }

    @Override
    public final void onError(RequestError error) {
        Logger2.warn(apiCore, "同步我喜欢的MV列表失败:" + error.responseData);
        apiCore.notifyClients(MvFavorListDbSyncClient.class, "onSync", requestTag, false);
    }

}
