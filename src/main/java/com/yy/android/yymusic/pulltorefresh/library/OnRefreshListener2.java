package com.yy.android.yymusic.pulltorefresh.library;

import android.view.View;

/**
 * Hears a refresh, told apart by the end it was pulled from.
 */
public interface OnRefreshListener2<V extends View> {

    void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

    void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
