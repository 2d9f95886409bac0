package com.yy.ent.whistle.mobile.ui.listen;

import android.widget.ListView;

import com.yy.android.yymusic.pulltorefresh.library.p;

//下拉刷新
final class ListeningRefreshListener implements p<ListView> {

    /**
     * When mRefreshManual is false, this refresh came from showLoading, so the load is already
     * running.
     */
    final ListeningFragment fragment;

    ListeningRefreshListener(ListeningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        if (fragment.mRefreshManual) {
            fragment.requestLoad();
        }
        fragment.mRefreshManual = true;
    }

    @Override
    public final void b() {
        fragment.requestNextData();
    }
}
