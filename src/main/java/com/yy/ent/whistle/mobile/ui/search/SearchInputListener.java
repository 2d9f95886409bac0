/*
 * Connects the search box to SearchFragment: submitting a query starts a fresh remote search, and
 * each edit updates the input state and asks for suggestions.
 */
package com.yy.ent.whistle.mobile.ui.search;

import com.yy.ent.whistle.mobile.ui.widget.SearchListener;

final class SearchInputListener implements SearchListener {
    final SearchFragment fragment;

    private SearchInputListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    SearchInputListener(SearchFragment searchFragment, byte b) {
        this(searchFragment);
    }

    @Override
    public final void onSearch(String query) {
        // Resetting to 1 first makes a new search start at page one, which also makes
        // SearchSongCallback show the full loading state.
        this.fragment.currentPage = 1;
        this.fragment.queryFromRemote(query, this.fragment.currentPage);
    }

    @Override
    public final void onQueryChange(String query) {
        this.fragment.onInput(query);
        this.fragment.requsetSuggestionKey(query);
    }
}
