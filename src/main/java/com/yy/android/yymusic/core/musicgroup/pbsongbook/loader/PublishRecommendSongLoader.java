/*
 * Adds a song to a public song book through RecommendApi.addSong and, on success, notifies
 * PSBookSongClient listeners through the EventBus with the song-book and song ids. Failures are
 * returned as an error holder rather than thrown.
 */
package com.yy.android.yymusic.core.musicgroup.pbsongbook.loader;

import android.content.Context;

import com.yy.android.bass.core.EventBus;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.loaders.UIResponseAsyncDataLoader;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.api.RecommendApi;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.observer.PSBookSongClient;
import com.yy.android.bass.core.CoreManager;

public class PublishRecommendSongLoader extends UIResponseAsyncDataLoader<PSongBookResult> {

    private RecommendApi recommendApi;

    private String songBookId;

    private String songId;

    private String remark;

    public PublishRecommendSongLoader(Context context, String songBookId, String songId,
            String remark) {
        super(context, true);

        recommendApi = CoreManager.getCore(RecommendApi.class);
        this.songBookId = songBookId;
        this.songId = songId;
        // An empty remark leaves the field null, so addSong receives null instead of an empty
        // string.
        if (!TextChecker.isEmpty(remark)) {
            this.remark = remark;
        }

    }

    @Override
    public LoaderResult<ResultHolder<PSongBookResult>> loadInBackgroundSafety()
            throws CoreException {

        // Success is signalled by a holder whose data stays null; only the failure paths replace
        // it with an error holder.
        ResultHolder<PSongBookResult> binder = ResultHolder.ofData((PSongBookResult) null);
        try {
            // keeps the LoginException handler below valid for the compiler
            if (false) {
                throw (LoginException) null;
            }

            ApiResponse<PSongBookResult> response = null;

            // Missing ids skip the request; the null response then counts as a failure and yields
            // an unknown error.
            boolean isLegal = songId != null && songBookId != null;

            if (isLegal) {
                // songBookId is passed as addSong's id argument. addSong throws CoreException on a
                // failed response or a missing ticket, and that exception is caught below.
                response = recommendApi.addSong(songBookId, remark, songId);
            }

            boolean success = response != null && response.isSuccess();

            if (success) {
                // Listeners receive the method name "onPSBookSongChanged" with songBookId and then
                // songId as arguments.
                EventBus.notifyClients(PSBookSongClient.class, "onPSBookSongChanged", songBookId, songId);
            } else {
                binder = ResultHolder.ofError(CoreError.unknownError());
            }

        } catch (CoreException e) {
            binder = ResultHolder.ofError(e.getError());
        } catch (LoginException e) {
            binder = ResultHolder.ofError(CoreError.authFailure());
        }

        return new LoaderResult<ResultHolder<PSongBookResult>>(binder);
    }

}
