/*
 * Sends a thumb-up or cancel for one recommendation through ThumbRecommendLoader. It uses the song
 * book, song and recommend ids fixed at construction and an upAction flag taken from the loader
 * args. Nothing extra happens on success; on an error or an unsuccessful result, applyHeader is
 * called on the fragment.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.ThumbRecommendLoader;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.ThumbRecommendResult;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class ThumbRecommendLoaderCallback extends ResultLoaderCallback<ThumbRecommendResult> {
    private Context context;

    private String songBookId;

    private String songId;

    private String recommendId;

    final RecommendDetailsFragment fragment;

    public ThumbRecommendLoaderCallback(RecommendDetailsFragment fragment, Context context, String songBookId, String songId, String recommendId) {
        this.fragment = fragment;
        this.context = context;
        this.songBookId = songBookId;
        this.songId = songId;
        this.recommendId = recommendId;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<ThumbRecommendResult>>> onCreateLoader(int id,
                                                                                       Bundle args) {
        // The up or cancel choice comes only from the boolean "upAction" in args; without args, no
        // loader is created and null is returned.
        if (args != null) {
            return new ThumbRecommendLoader(context, "1000", songBookId, songId,
                    recommendId, args.getBoolean("upAction"));
        }
        return null;
    }

    @Override
    public final void onLoaderReset() {

    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<ThumbRecommendResult>>>
                                           loader, CoreError coreError) {
        super.handleError(loader, coreError);
        fragment.applyHeader();
    }

    @Override
    public final void handleData(ResultHolder<ThumbRecommendResult> data) {
        // A successful result leaves the header unchanged; applyHeader runs only for a null or
        // failed result, as it does in handleError after the base handling.
        if (data == null || !data.isSuccess()) {
            fragment.applyHeader();
        }
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }
}
