package com.yy.ent.whistle.mobile.ui.musicgroup.hotspot;

import android.widget.ListView;

import com.yy.android.yymusic.pulltorefresh.library.PullToRefreshBase;
import com.yy.android.yymusic.pulltorefresh.library.OnRefreshListener;

/**
 * A pull from the start reloads the hot topics from page 1; a pull from the end asks for the next
 * page.
 */
final class PullRefreshListener implements OnRefreshListener<ListView> {
    final HotspotFragment fragment;

    PullRefreshListener(HotspotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            fragment.page = 1;
        }
        fragment.requestData(true);
    }
}
