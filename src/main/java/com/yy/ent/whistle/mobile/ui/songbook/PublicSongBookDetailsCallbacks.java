/*
 * Loader callbacks that fetch a public song book's details for the fragment's songBookId and the
 * current user id. A loading view is shown when the loader is created. When the load finishes, the
 * status view is cleared and pull-to-refresh is ended, and successful data is handed to
 * loadSummarySongs; otherwise a network error is shown.
 */
package com.yy.ent.whistle.mobile.ui.songbook;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.core.common.UserManager;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.PSBookDetailsLoader;
import com.yy.android.yymusic.core.musicgroup.pbsongbook.loader.PSBookDetail;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class PublicSongBookDetailsCallbacks extends ResultLoaderCallback<PSBookDetail> {
    final PublicSongBookFragment fragment;
    private String songBookId;

    public PublicSongBookDetailsCallbacks(PublicSongBookFragment f, String songBookId) {
        super();
        this.fragment = f;
        this.songBookId = songBookId;
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<PSBookDetail>>> onCreateLoader(int id, Bundle args) {
        fragment.showLoading();
        // The user id is read each time a loader is created, so a restart picks up whoever is
        // signed in at that moment.
        return new PSBookDetailsLoader(fragment.getActivity(), songBookId, UserManager.getInstance()
                .getUserId());
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<PSBookDetail>>> loader, CoreError e) {
        fragment.hideStatus();
        super.handleError(loader, e);
        // Both the error path and the data path end the pull-to-refresh, so the refresh indicator
        // stops however the load ends.
        fragment.pullListView.onRefreshComplete();
    }

    @Override
    public final void handleData(ResultHolder<PSBookDetail> result) {
        fragment.hideStatus();
        fragment.pullListView.onRefreshComplete();
        // A null result only clears the status and refresh state. A failed result, or one with
        // null data, shows the network error.
        if (result != null) {
            if (result.isSuccess() && result.getData() != null) {
                fragment.loadSummarySongs(result.getData());
            } else {
                fragment.showNetworkErr();
            }
        }
    }

    @Override
    public final Context getContext() {
        return fragment.getActivity();
    }
}
