package com.yy.android.yymusic.pulltorefresh.library;

import android.view.View;

/**
 * Hears a refresh started by pulling (from either end) or by
 * {@link PullToRefreshBase#setRefreshing()}.
 */
public interface OnRefreshListener<V extends View> {

    void onRefresh(PullToRefreshBase<V> refreshView);
}
