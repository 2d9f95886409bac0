/*
 * Connects the pull-up gesture of the pull-to-refresh list to SearchFragment paging, reading the
 * fragment's last query and current page at the moment of each pull.
 */
package com.yy.ent.whistle.mobile.ui.search;

import android.widget.ListView;

import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;

final class PullUpRefreshListener implements com.yy.android.yymusic.pulltorefresh.library.OnRefreshListener<ListView> {
    final SearchFragment fragment;

    PullUpRefreshListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    // Loads the next page of the last query.
    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // Both fields are read from the fragment at call time, so after a new search resets
        // currentPage to 1, the next pull asks for page 2 of that search.
        this.fragment.queryFromRemote(this.fragment.lastQueryString, this.fragment.currentPage + 1);
    }
}
