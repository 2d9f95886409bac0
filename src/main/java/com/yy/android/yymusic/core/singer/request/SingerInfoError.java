/*
 * Handles a failed singer info request. It logs the error and still answers SingerClient listeners
 * through onGetSingerInfo with the request's id and a null result, so a waiting caller still gets
 * a reply.
 */
package com.yy.android.yymusic.core.singer.request;

import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.util.log.Logger2;
import com.yy.android.yymusic.core.singer.SingerClient;

final class SingerInfoError implements ErrorListener {
    final ArtistServiceImpl service;
    final String requestId;

    SingerInfoError(ArtistServiceImpl service, String requestId) {
        this.service = service;
        this.requestId = requestId;
    }

    @Override
    public final void onError(RequestError error) {
        Logger2.i(this, "error:" + error);
        this.service.notifyClients(SingerClient.class, "onGetSingerInfo",
                this.requestId,
                SingerClient.SingerTaskType.TASK_TYPE_SINGER_INFO, null);
    }
}
