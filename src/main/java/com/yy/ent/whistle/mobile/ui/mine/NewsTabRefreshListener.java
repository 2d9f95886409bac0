/*
 * Pull-to-refresh handler for NewsTabFragment's list that reloads news through requestPageData.
 */
package com.yy.ent.whistle.mobile.ui.mine;

import android.widget.ListView;

import com.yy.android.yymusic.pulltorefresh.library.OnRefreshListener;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;

final class NewsTabRefreshListener implements OnRefreshListener<ListView> {
    final NewsTabFragment fragment;

    NewsTabRefreshListener(NewsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // pulling from the start reloads from the first page
        if (this.fragment.mPullListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            this.fragment.currPageIndex = 0;
        }
        // A pull from the end leaves currPageIndex as the fragment last set it, so the request
        // continues from that page instead of restarting at zero.
        this.fragment.requestPageData();
    }
}
