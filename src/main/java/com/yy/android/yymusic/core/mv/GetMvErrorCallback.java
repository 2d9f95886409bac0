/*
 * Handles a failed MV detail request: logs the error and notifies MvClient.onGetMv with the
 * request tag, a null result and the error, so clients can match the failure to the id that
 * getMvDetail returned.
 */
package com.yy.android.yymusic.core.mv;

import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.util.log.Logger2;

final class GetMvErrorCallback implements ErrorListener {

    final MvApiCoreImpl apiCore;
    final String requestTag;

    GetMvErrorCallback(MvApiCoreImpl apiCore,String reqId){
        this.apiCore = apiCore;
        this.requestTag = reqId;
    }

    @Override
    public final void onError(RequestError error) {
        Logger2.error(this, error);
        apiCore.notifyClients(MvApiCore.MvClient.class,"onGetMv",requestTag,null,error);
    }

}
