/*
 * Handles pull-to-refresh on a group detail tab's list. A pull from the top resets currPageIndex
 * to 0 before requestPageData runs. A pull from any other end keeps the current index when
 * requestPageData is called.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.widget.ListView;

import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.OnRefreshListener;

final class GroupDetailsTabRefreshListener implements OnRefreshListener<ListView> {
    final GroupDetailsTabFragment fragment;

    GroupDetailsTabRefreshListener(GroupDetailsTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (fragment.mPullListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            fragment.currPageIndex = 0;
        }

        fragment.requestPageData();
    }
}
