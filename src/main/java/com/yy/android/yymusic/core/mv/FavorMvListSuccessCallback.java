/*
 * Receives the favourite MV list response of an async request. It casts the response to
 * MvListResult and hands it, with its request tag, to MvApiCoreImpl.onGetFavorMvList, which
 * decides between writing the database and reporting failure.
 */
package com.yy.android.yymusic.core.mv;

import com.yy.android.bass.http.ResponseListener;
import com.yy.ent.whistle.api.result.base.MvListResult;

final class FavorMvListSuccessCallback implements ResponseListener {

    final MvApiCoreImpl apiCore;
    final String requestTag;

    FavorMvListSuccessCallback(MvApiCoreImpl apiCore,String reqId){
        this.apiCore = apiCore;
        this.requestTag = reqId;
    }

    @Override
    public final void onResponse(Object response) {
        MvListResult result = (MvListResult) response;
        apiCore.onGetFavorMvList(result,requestTag);
    }

}
