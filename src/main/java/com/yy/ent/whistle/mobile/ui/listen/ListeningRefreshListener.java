/*
 * Turns list pulls into loads: a pull down reloads from the first page and a pull up fetches the
 * next one.
 */
package com.yy.ent.whistle.mobile.ui.listen;

import android.widget.ListView;

import com.yy.android.yymusic.pulltorefresh.library.OnRefreshListener2;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;

//下拉刷新
final class ListeningRefreshListener implements OnRefreshListener2<ListView> {

    final ListeningFragment fragment;

    ListeningRefreshListener(ListeningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull down raised while the fragment has already started loading is skipped; the flag
        // is then re-armed so the next pull down from the user reloads.
        if (fragment.mRefreshManual) {
            fragment.requestLoad();
        }
        fragment.mRefreshManual = true;
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.requestNextData();
    }
}
