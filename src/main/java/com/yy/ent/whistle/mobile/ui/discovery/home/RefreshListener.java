package com.yy.ent.whistle.mobile.ui.discovery.home;

import android.widget.ListView;

import com.yy.android.yymusic.pulltorefresh.library.p;

/**
 * Set as the list's refresh listener in DiscoveryFragment.initView. a() reloads through
 * requestLoad; b() does nothing.
 */
final class RefreshListener implements p<ListView> {
    final DiscoveryFragment fragment;

    RefreshListener(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.requestLoad();
    }

    @Override
    public final void b() {
    }
}
