package com.yy.ent.whistle.mobile.ui.discovery.playlist;

import android.widget.ListView;

import com.yy.android.yymusic.pulltorefresh.library.OnRefreshListener2;
import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull down loads the tag's song books again from page 1; a pull up loads the next page
 * (currentPageIndex already points at it).
 */
final class SongBookRefreshListener implements OnRefreshListener2<ListView> {
    final SongBookFragment fragment;

    SongBookRefreshListener(SongBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.currentPageIndex = 1;
        fragment.requestData(true);
    }

    @Override
    public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.requestData(true);
    }
}
