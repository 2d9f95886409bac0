/*
 * Responds to pull-to-refresh on the group list. Only a pull from the top reloads, by calling
 * requestListData(true). A pull from the other end does nothing in this listener.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.group;

import android.widget.ListView;

import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.OnRefreshListener;

/**
 * @Desc: 下啦刷新监听
 */
final class GroupRefreshListener implements OnRefreshListener<ListView> {
    final GroupFragment fragment;

    GroupRefreshListener(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {

        if (this.fragment.pullListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            this.fragment.requestListData(true);
        }


    }
}
