/*
 * Handles a successful MV detail request by notifying MvClient.onGetMv with the request tag, the
 * cast MvResult and a null error; the tag is the one getMvDetail returned to the caller.
 */
package com.yy.android.yymusic.core.mv;

import com.yy.android.bass.http.ResponseListener;
import com.yy.ent.whistle.api.result.base.MvResult;

final class GetMvSuccessCallback implements ResponseListener {

    final MvApiCoreImpl apiCore;
    final String requestTag;

    GetMvSuccessCallback(MvApiCoreImpl apiCore,String reqId){
        this.apiCore = apiCore;
        this.requestTag = reqId;
    }

    @Override
    public final void onResponse(Object response) {
        MvResult mvResult = (MvResult) response;
        apiCore.notifyClients(MvApiCore.MvClient.class,"onGetMv",requestTag,mvResult,null);
    }

}
