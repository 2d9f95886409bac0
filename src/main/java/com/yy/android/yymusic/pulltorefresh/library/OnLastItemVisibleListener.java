package com.yy.android.yymusic.pulltorefresh.library;

/**
 * Hears when the last item of a pull-to-refresh list comes into view.
 */
public interface OnLastItemVisibleListener {

    void onLastItemVisible();
}
