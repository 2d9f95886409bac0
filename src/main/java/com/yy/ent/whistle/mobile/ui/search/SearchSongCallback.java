/*
 * Runs a song search through a SearchSongLoader and hands the outcome to SearchFragment.
 * onCreateLoader reads the page and query from the loader's Bundle and keeps the page. handleData
 * then shows either the no-data view or the songs for that page. handleError lets the base class
 * deal with the error before clearing the status view.
 */
package com.yy.ent.whistle.mobile.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.bass.util.StringUtils.TextChecker;
import com.yy.android.yymusic.core.CoreError;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.search.loaders.SearchSongLoader;
import com.yy.android.yymusic.core.search.model.SearchSongsState;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SearchSongCallback extends ResultLoaderCallback<SearchSongsState> {
    private int page;
    private Context context;
    final SearchFragment fragment;

    public SearchSongCallback(SearchFragment searchFragment, Context context) {
        super();
        this.fragment = searchFragment;
        this.context = context;
    }

    @Override
    public final void handleData(ResultHolder<SearchSongsState> resultHolder) {
        this.fragment.hideStatus();
        // A missing state and an empty song list both count as no data.
        if (resultHolder.getData() == null || TextChecker.isEmpty(resultHolder.getData().getSongs())) {
            this.fragment.showNoData();
        } else {
            // page is the value taken in onCreateLoader, so showData knows which page arrived.
            this.fragment.showData(resultHolder.getData(), this.page);
        }
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SearchSongsState>>> onCreateLoader(int i, Bundle bundle) {
        // With no Bundle the query stays empty and page keeps its previous value, which is 0 on
        // first use, so no loading state is shown.
        String query = "";
        if (bundle != null) {
            this.page = bundle.getInt("page");
            query = bundle.getString("queryString");
        }
        // Only the first page shows the full loading state.
        if (this.page == 1) {
            this.fragment.showLoading();
        }
        return new SearchSongLoader(this.fragment.getActivity(), this.page, query);
    }

    @Override
    public final void handleError(Loader<LoaderResult<ResultHolder<SearchSongsState>>> loader, CoreError coreError) {
        // The base handling runs first, then the status view is cleared, as on the success path.
        super.handleError(loader, coreError);
        this.fragment.hideStatus();
    }
}
