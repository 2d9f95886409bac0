package com.yy.ent.whistle.mobile.ui.common;

import com.yy.android.bass.widget.pager.ClickableViewPager;

/**
 * A tap on the shown photo opens its menu (save, report).
 */
final class PhotoItemClickListener implements ClickableViewPager.OnItemClickListener {

    final PhotoViewActivity activity;

    PhotoItemClickListener(PhotoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        PhotoViewActivity.showImageMenu(activity, position);
    }
}
