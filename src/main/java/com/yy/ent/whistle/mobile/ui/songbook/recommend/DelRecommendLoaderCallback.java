/*
 * Deletes a recommendation through a DelRecommendLoader built from the ids given at construction,
 * and on success shows a confirmation toast and leaves the details page. The leave step is posted
 * to the fragment's progress bar, so goBack runs later from that view's message queue on the UI
 * thread instead of inside handleData.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.DelRecommendLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class DelRecommendLoaderCallback extends ResultLoaderCallback<Integer> {
    private Context context;

    private String songBookId;

    private String songId;

    private String recommendId;

    final RecommendDetailsFragment fragment;

    public DelRecommendLoaderCallback(RecommendDetailsFragment fragment, Context context, String songBookId,
                                             String songId, String recommendId) {
        this.fragment = fragment;
        this.context = context;
        this.songBookId = songBookId;
        this.songId = songId;
        this.recommendId = recommendId;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<Integer>>> onCreateLoader(int id,
                                                                          Bundle args) {
        // The args bundle is ignored, so every loader uses the ids fixed in the constructor;
        // deleting a different recommendation needs a new callback.
        DelRecommendLoader loader = new DelRecommendLoader(context, songBookId, songId,
                recommendId);
        return loader;
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleData(ResultHolder<Integer> data) {
        // A null or failed result does nothing here: no toast is shown and the page stays open.
        if (data != null && data.isSuccess()) {
            ToastUtil.show(context, "删除成功");
            fragment.progressBar.post(new DelRecommendFinishRunnable(this));
        }
    }
}
