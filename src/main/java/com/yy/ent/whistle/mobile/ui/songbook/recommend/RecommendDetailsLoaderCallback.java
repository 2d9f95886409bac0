/*
 * Loads the RemarkInfo for the recommend details page and passes it to RecommendDetailsFragment. A
 * loading status is shown when the loader is created and cleared on reset, error or data. Only a
 * successful result stores remarkVo; after that, the action bar and then the header are refreshed.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.api.vo.musicgroup.RemarkInfo;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.RecommendDetailsLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class RecommendDetailsLoaderCallback extends ResultLoaderCallback<RemarkInfo> {
    private Context context;

    private String songBookId;

    final RecommendDetailsFragment fragment;

    /**
     * The third argument, named songId, is stored in songBookId, and that value is the one passed
     * to the loader.
     */
    public RecommendDetailsLoaderCallback(RecommendDetailsFragment fragment, Context context, String songId) {
        this.fragment = fragment;
        this.context = context;
        this.songBookId = songId;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<RemarkInfo>>> onCreateLoader(int id,
                                                                             Bundle args) {
        // Loading is shown as soon as the loader is created. onLoaderReset, handleError and handleData
        // each hide it again.
        fragment.showLoading();
        // The args bundle is not read, so restarting with new args does not change which record is
        // loaded.
        return new RecommendDetailsLoader(context, "1000", songBookId);
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final void onLoaderReset() {
        fragment.hideStatus();
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<RemarkInfo>>> loader,
                                       CoreError coreError) {
        super.handleError(loader, coreError);
        fragment.hideStatus();
    }

    @Override
    public final void handleData(ResultHolder<RemarkInfo> data) {
        fragment.hideStatus();
        // On a null or failed result, the status is cleared but remarkVo keeps its previous value.
        if (data != null && data.isSuccess()) {
            fragment.remarkVo = data.getData();
            fragment.onPrepareActionBar();
            fragment.applyHeader();
        }
    }
}
