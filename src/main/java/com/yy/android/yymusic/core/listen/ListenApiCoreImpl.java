/*
 * Sends songbook requests for the logged-in user and returns the server's results. Each method
 * builds its own request parameters and puts the login ticket under "token". It passes them, with
 * the common parameters of getContext(), to the shared HttpRequestManager: GET to read the
 * songbook, POST to rename it or change its songs. Each response goes through
 * checkResponseThrowException before res.data is cast to the class handed to the request. The
 * ticket is fetched first, so a LoginException becomes a CoreException before any request is sent.
 */
package com.yy.android.yymusic.core.listen;

import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.ent.whistle.api.result.base.SongbookResult;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.android.yymusic.framework.util.CommonParams;

/**
 * Songbook requests that are sent with the login ticket.
 */
public class ListenApiCoreImpl extends CoreErrorHandler implements SongbookService {
    /**
     * Builds request parameters holding the login token.
     */
    private static RequestParams createTokenParams() throws CoreException {
        RequestParams params = new BasicRequestParams();
        try {
            params.put("token", LoginSDK.INSTANCE.getTicket());
        } catch (LoginException e) {
            // A failed ticket lookup is rethrown as a CoreException whose code comes from
            // ErrorCodeMapper, so callers only deal with CoreException.
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
        return params;
    }

    @Override
    public final SongbookResult getSongbook() throws CoreException {
        String url = ApiUrls.URL_GET_SONGBOOK;

        // createTokenParams() is evaluated as an argument before get runs, so a login failure ends
        // the call without a request.
        ApiResponse res = HttpRequestManager.getInstance().get(url,
                CommonParams.getCommonParams(getContext()),
                createTokenParams(),
                SongbookResult.class);

        checkResponseThrowException(res);

        // The cast matches SongbookResult.class, the class handed to get for this response.
        return (SongbookResult) res.data;
    }

    @Override
    public final boolean setSongbookTitle(String newTitle) throws CoreException {
        String url = ApiUrls.URL_SET_SONGBOOK_TITLE;

        RequestParams params = new BasicRequestParams();
        // A String argument resolves to String.valueOf(Object), which turns a null title into the
        // text "null", so a null newTitle is sent as that name rather than left out.
        params.put("name", String.valueOf(newTitle));
        try {
            params.put("token", LoginSDK.INSTANCE.getTicket());
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }

        // The request is a POST, like addSongs and updateSongs.
        ApiResponse res = HttpRequestManager.getInstance().post(url,
                CommonParams.getCommonParams(getContext()),
                params,
                ServiceResult.class);

        checkResponseThrowException(res);

        // Only the success flag of the ServiceResult reaches the caller, and the other fields of
        // the reply are dropped.
        return ((ServiceResult) res.data).isSuccess();
    }

    @Override
    public final SongbookResult addSongs(String songs) throws CoreException {
        String url = ApiUrls.URL_ADD_SONGS;

        RequestParams params = new BasicRequestParams();
        params.put("songIds", songs);
        // The songbook id is the current living list id from UserManager, turned into decimal
        // text; for example 42 becomes "42".
        params.put("id", "" + UserManager.getInstance().getLivingListId());

        try {
            params.put("token", LoginSDK.INSTANCE.getTicket());
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }

        ApiResponse res = HttpRequestManager.getInstance().post(url,
                CommonParams.getCommonParams(getContext()),
                params,
                SongbookResult.class);

        checkResponseThrowException(res);

        return (SongbookResult) res.data;
    }

    @Override
    public final SongbookResult updateSongs(String songs) throws CoreException {
        String url = ApiUrls.URL_UPDATE_SONGS;
        RequestParams params = new BasicRequestParams();
        // The parameters are the same as in addSongs, and only the target URL differs.
        params.put("songIds", songs);
        params.put("id", "" + UserManager.getInstance().getLivingListId());

        try {
            params.put("token", LoginSDK.INSTANCE.getTicket());
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }

        ApiResponse res = HttpRequestManager.getInstance().post(url,
                CommonParams.getCommonParams(getContext()),
                params,
                SongbookResult.class);

        checkResponseThrowException(res);

        return (SongbookResult) res.data;
    }
}
