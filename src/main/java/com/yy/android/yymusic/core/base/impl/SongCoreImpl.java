/*
 * Talks to the song endpoints: fetchSong and getSongs do blocking GETs with the common parameters
 * and return the raw ApiResponse. requestSong instead starts an asynchronous request and returns a
 * new UUID. That UUID is broadcast with the answer through SongGetClient.onGetSong to the
 * registered clients, so each listener can match an answer to its own request.
 */
package com.yy.android.yymusic.core.base.impl;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.ErrorListener;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestError;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.http.ResponseListener;
import com.yy.android.bass.util.UuidUtils;
import com.yy.ent.whistle.api.result.base.SongListResult;
import com.yy.ent.whistle.api.result.base.SongResult;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.base.SongCore;
import com.yy.android.yymusic.framework.util.CommonParams;

/**
 * Asks the song info URL for one song ("id") and the song list URL for several ("ids", joined
 * with commas, answered in the order asked).
 */
public class SongCoreImpl extends CoreErrorHandler implements SongCore {

    @Override
    public final ApiResponse<SongResult> fetchSong(String songId) throws CoreException {
        RequestParams params = new BasicRequestParams();
        params.put("id", songId);
        return HttpRequestManager.getInstance().get(ApiUrls.SONG_INFO_URL,
                CommonParams.getCommonParams(getContext()), params, SongResult.class);
    }

    @Override
    public final ApiResponse<SongListResult> getSongs(String[] songIds) throws CoreException {
        // A comma goes only between ids, so {"a","b","c"} becomes "a,b,c", and an empty array
        // sends an empty ids value.
        StringBuilder ids = new StringBuilder();
        for (String id : songIds) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(id);
        }
        RequestParams params = new BasicRequestParams();
        params.put("ids", ids.toString());
        return HttpRequestManager.getInstance().get(ApiUrls.SONG_LIST_URL,
                CommonParams.getCommonParams(getContext()), params, SongListResult.class);
    }

    @Override
    public final String requestSong(String songId) throws CoreException {
        // The id is created before the request so that both listeners can capture it and the
        // caller gets the same value.
        final String clientId = UuidUtils.randomUuid();
        RequestParams params = new BasicRequestParams();
        params.put("id", songId);
        HttpRequestManager.getInstance().requestAsync(ApiUrls.SONG_INFO_URL,
                CommonParams.getCommonParams(getContext()), params,
                new ResponseListener<SongResult>() {
                    @Override
                    public void onResponse(SongResult result) {
                        // An answer with a non-zero code carries no song.
                        CoreError error = result != null && result.isSuccess() ? null : CoreError.unknownError();
                        // A failed answer's result is replaced by null, so listeners get exactly
                        // one of a result or an error.
                        notifyClients(SongGetClient.class, "onGetSong", clientId, error == null ? result : null, error);
                    }
                }, new ErrorListener() {
                    @Override
                    public void onError(RequestError error) {
                        // Transport failures go through translateError, whereas an answer that
                        // arrives but fails is always reported as an unknown error.
                        notifyClients(SongGetClient.class, "onGetSong", clientId, null, translateError(error));
                    }
                }, SongResult.class);
        // The caller keeps this id to recognise its own onGetSong among all the broadcasts.
        return clientId;
    }
}
