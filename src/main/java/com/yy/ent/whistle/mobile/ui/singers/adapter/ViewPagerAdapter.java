/*
 * Pager adapter whose pages are prebuilt RecycleImageViews, one per entry in images, each filled
 * with the avatar of the artist at the same index in albumsItem.artists. The view itself serves as
 * the page key, which is why isViewFromObject compares by identity. Each page takes a third of the
 * pager width, so three avatars show side by side.
 */
package com.yy.ent.whistle.mobile.ui.singers.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.util.DisplayUtils;
import com.yy.android.yymusic.framework.image.ImageCacheManager;
import com.yy.android.yymusic.framework.image.ImageConfig;
import com.yy.android.yymusic.framework.image.RecycleImageView;

import java.util.List;

class ViewPagerAdapter extends PagerAdapter {
	List<RecycleImageView> images;
	SingerAlbumsItem albumsItem;
	Context context;

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page count comes from images, so artists needs at least as many entries as images.
		ImageCacheManager.getInstance().loadImage(albumsItem.artists.get(position).getAvatar(), images.get(position), ImageConfig.avatarConfig());
		images.get(position).setPadding((int) DisplayUtils.dipToPx(5F, context), (int) DisplayUtils.dipToPx(10F, context), (int) DisplayUtils.dipToPx(5F, context), (int) DisplayUtils.dipToPx(10F, context));
		container.addView(images.get(position));
        return images.get(position);
    }

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(images.get(position));
	}

	@Override
	public float getPageWidth(int position) {
		return 0.33f;
	}
}
