/*
 * Backs the photo preview pager with the activity's photos list, which it both reads and shrinks.
 * Each page is an ImageView built on demand, tagged with its path and wired to the activity's
 * photoItemClickListener. removeItem drops a path and points the activity's current index at a
 * page that still exists.
 */
package com.yy.ent.whistle.mobile.ui.musicgroup.photoselector;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import me.nereo.multi_image_selector.util.ImageDisplayOptions;

/**
 * One page per path of the activity's photos, each showing that image.
 */
final class MyPagerAdapter extends PagerAdapter {
    final BasePhotoPreviewActivity activity;

    MyPagerAdapter(BasePhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // A null list gives no pages.
        return activity.photos == null ? 0 : activity.photos.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setTag(activity.photos.get(position));
        view.setOnClickListener(activity.photoItemClickListener());
        ImageLoader.getInstance().displayImage("file://" + activity.photos.get(position), view,
                ImageDisplayOptions.getDisplayOptions());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are matched by path, so after a removal every page is rebuilt.
     */
    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Takes the path at position out of the photos and off the pager.
     */
    final void removeItem(ViewPager pager, int position) {
        activity.photos.remove(position);
        notifyDataSetChanged();
        if (activity.photos.size() > 0) {
            // The index becomes the page that took the removed one's place, or the new last page.
            // For example, with three photos, removing position 2 leaves two and current becomes
            // min(2, 1) = 1. With none left, current and the pager's page stay as they were.
            activity.current = Math.min(position, activity.photos.size() - 1);
            pager.setCurrentItem(activity.current, false);
        }
    }
}
