/*
 * Publishes a recommendation reason for a song in a song book through PublishRecommendSongLoader
 * and reports the outcome to RecommendMusicFragment. The song book id, song id and reason come
 * from the loader's argument bundle. Progress is shown when the loader is created and hidden again
 * on reset, error or data.
 */
package com.yy.ent.whistle.mobile.ui.songbook.recommend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.ToastUtil;
import com.yy.ent.whistle.api.result.musicgroup.PSongBookResult;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.PublishRecommendSongLoader;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class PublishRecommendLoaderCallback extends ResultLoaderCallback<PSongBookResult> {
    final RecommendMusicFragment fragment;

    private PublishRecommendLoaderCallback(RecommendMusicFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is never read; this package-visible constructor only forwards to the
     * private one.
     */
    PublishRecommendLoaderCallback(RecommendMusicFragment fragment, byte ignored) {
        this(fragment);
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<PSongBookResult>>> onCreateLoader(int id,
                                                                                  Bundle args) {
        // Without an args bundle, all three values stay null and are passed to the loader as null.
        String songBookId = null;
        String songId = null;
        String reason = null;
        // Progress is shown when the loader is created and hidden in onLoaderReset, handleError and
        // handleData.
        fragment.showProgress();
        if (args != null) {
            songBookId = args.getString("songBookId");
            songId = args.getString("songId");
            reason = args.getString("reason");
        }
        return new PublishRecommendSongLoader(fragment.getActivity(), songBookId,
                songId, reason);
    }

    @Override
    public final void onLoaderReset() {
        fragment.hideProgress();
    }

    @Override
    public final void handleError(Loader loader, CoreError coreError) {
        // Base error handling runs first, then progress is hidden and a publish-failed toast is
        // shown.
        super.handleError(loader, coreError);
        fragment.hideProgress();
        ToastUtil.show(fragment.getActivity(), R.string.publish_failed);
    }

    @Override
    public final void handleData(ResultHolder data) {
        fragment.hideProgress();
        // Only a non-null successful result calls publishSuccess; an unsuccessful result only
        // hides progress and shows no toast.
        if (data != null && data.isSuccess()) {
            fragment.publishSuccess();
        }
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }
}
