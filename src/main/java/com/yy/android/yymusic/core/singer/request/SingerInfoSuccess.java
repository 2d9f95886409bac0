/*
 * Handles a successful singer info request. It casts the response to ArtistResult and notifies
 * SingerClient listeners through onGetSingerInfo with the stored request id.
 */
package com.yy.android.yymusic.core.singer.request;

import com.yy.android.bass.http.ResponseListener;
import com.yy.ent.whistle.api.result.base.ArtistResult;
import com.yy.android.yymusic.core.singer.SingerClient;

final class SingerInfoSuccess implements ResponseListener {
    final ArtistServiceImpl service;
    final String requestId;

    SingerInfoSuccess(ArtistServiceImpl service, String requestId) {
        this.service = service;
        this.requestId = requestId;
    }

    @Override
    public final void onResponse(Object response) {
        ArtistResult artistResult = (ArtistResult) response;
        // Both branches send the same notification, so a null response reaches clients as a null
        // result, the same shape SingerInfoError produces.
        if (artistResult == null) {
            this.service.notifyClients(SingerClient.class, "onGetSingerInfo",
                    this.requestId,
                    SingerClient.SingerTaskType.TASK_TYPE_SINGER_INFO, artistResult);
            return;
        }
        this.service.notifyClients(SingerClient.class, "onGetSingerInfo",
                this.requestId, SingerClient.SingerTaskType.TASK_TYPE_SINGER_INFO, artistResult);
    }
}
