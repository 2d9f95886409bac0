/*
 * One-shot global layout callback that, once the grid has a real size, sets the adapter's column
 * width and builds the folder popup from the grid's width and height if none exists yet, then
 * unregisters itself.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.yy.ent.whistle.mobile.R;

final class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MultiImageSelectorFragment fragment;
    
    GridLayoutListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public final void onGlobalLayout() {
        int width = fragment.mGridView.getWidth();
        int height = fragment.mGridView.getHeight();

        int desireSize = fragment.getResources().getDimensionPixelOffset(R.dimen.picture_select_item_size);
        // Columns are as many whole item sizes as fit, then the gaps are taken out; e.g. 1080 px
        // wide, 300 px items and 12 px spacing give 3 columns of (1080 - 24) / 3 = 352 px, and a
        // grid narrower than one item would divide by zero.
        int numCount = width / desireSize;
        int columnSpace = fragment.getResources().getDimensionPixelOffset(R.dimen.picture_select_item_space);
        int columnWidth = (width - columnSpace * (numCount - 1)) / numCount;
        fragment.mImageAdapter.setColumnWidth(columnWidth);

        if (fragment.mFolderPopupWindow == null) {

            fragment.createPopupFolderList(width, height);

        }

        // removeOnGlobalLayoutListener is only available from API 16
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.mGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
