package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.widget.ListView;

import com.yy.android.yymusic.pulltorefresh.library.OnRefreshListener2;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;

/**
 * Set as the list's refresh listener in DiscoveryFragment.initView. A pull down reloads through
 * requestLoad; a pull up does nothing.
 */
final class RefreshListener implements OnRefreshListener2<ListView> {
    final DiscoveryFragment fragment;

    RefreshListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.requestLoad();
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
