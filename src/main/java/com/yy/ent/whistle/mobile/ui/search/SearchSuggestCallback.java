/*
 * Loads search suggestions for a typed query with a SearchSuggestLoader and passes them to
 * SearchFragment.loadSuggestion. The query comes from the loader Bundle in onCreateLoader and is
 * kept in a field until handleData runs.
 */
package com.yy.ent.whistle.mobile.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.yy.android.bass.loader.LoaderResult;
import com.yy.android.yymusic.api.vo.base.SearchSuggestList;
import com.yy.android.yymusic.core.common.result.ResultHolder;
import com.yy.android.yymusic.core.search.loaders.SearchSuggestLoader;
import com.yy.ent.whistle.mobile.exceptions.ResultLoaderCallback;

final class SearchSuggestCallback extends ResultLoaderCallback<SearchSuggestList> {
    private String queryString;
    private Context context;
    final SearchFragment fragment;

    public SearchSuggestCallback(SearchFragment searchFragment, Context context) {
        super();
        this.fragment = searchFragment;
        this.context = context;
    }

    @Override
    public final void handleData(ResultHolder<SearchSuggestList> resultHolder) {
        // A null holder or null data is ignored, so the suggestion list keeps whatever it showed
        // before.
        if (!(resultHolder == null || resultHolder.getData() == null)) {
            // queryString from onCreateLoader goes along so the fragment can match suggestions to
            // their text.
            this.fragment.loadSuggestion(resultHolder.getData().getResult(), this.queryString);
        }
    }

    @Override
    public final Loader<LoaderResult<ResultHolder<SearchSuggestList>>> onCreateLoader(int i, Bundle bundle) {
        // Without a Bundle the previous query is reused; on the first call it is still null.
        if (bundle != null) {
            this.queryString = bundle.getString("queryString");
        }
        return new SearchSuggestLoader(this.fragment.getActivity(), this.queryString);
    }

    @Override
    public final int getDisplayMode() {
        return 1;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final void onLoaderReset() {
    }
}
