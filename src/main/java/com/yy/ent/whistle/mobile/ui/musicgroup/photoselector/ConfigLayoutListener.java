/*
 * One-shot global layout callback that sets the image adapter's column width from the grid's
 * measured width and sizes an existing folder popup to five eighths of the grid height, then
 * unregisters itself so it runs once per registration.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.yy.ent.whistle.mobile.R;

final class ConfigLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MultiImageSelectorFragment fragment;

    ConfigLayoutListener(MultiImageSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public final void onGlobalLayout() {
        int height = fragment.mGridView.getHeight();

        int desireSize = fragment.getResources().getDimensionPixelOffset(R.dimen.picture_select_item_size);
        // numCount must be at least 1, meaning the grid must be at least one item size wide,
        // because the column width divides by it; e.g. 720 px wide, 200 px items and 10 px spacing
        // give 3 columns of (720 - 20) / 3 = 233 px.
        int numCount = fragment.mGridView.getWidth() / desireSize;
        int columnSpace = fragment.getResources().getDimensionPixelOffset(R.dimen.picture_select_item_space);
        int columnWidth = (fragment.mGridView.getWidth() - columnSpace * (numCount - 1)) / numCount;
        fragment.mImageAdapter.setColumnWidth(columnWidth);

        // Unlike GridLayoutListener, this only resizes a popup that already exists and never
        // creates one.
        if (null != fragment.mFolderPopupWindow) {
            fragment.mFolderPopupWindow.setHeight(height * 5 / 8);
        }
        // removeOnGlobalLayoutListener is only available from API 16
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            fragment.mGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
