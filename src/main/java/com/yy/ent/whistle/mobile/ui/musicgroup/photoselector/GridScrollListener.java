/*
 * Follows the grid's scroll state. It acts on the single ImageLoader instance, so the pause holds
 * back every display task of that loader, not just this grid's.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Holds back thumbnail loading while the grid flings, and resumes it when the grid rests.
 */
final class GridScrollListener implements AbsListView.OnScrollListener {
    final MultiImageSelectorFragment fragment;

    GridScrollListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_FLING) {
            ImageLoader.getInstance().pause();
        } else {
            ImageLoader.getInstance().resume();
        }
    }

    /**
     * Scroll positions are not needed here.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
