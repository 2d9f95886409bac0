/*
 * One banner page. createView inflates the cover layout and keeps its image view; bindData loads
 * the banner's thumbnail into that view and attaches a click handler. bindData depends on
 * createView having run first, because it writes to the stored image view.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.yy.ent.whistle.api.vo.base.BannerVo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.widget.viewpager.PageItem;
import com.yy.ent.whistle.mobile.utils.ImageLoaders;

public final class BannerItemHolder implements PageItem {
	final BannerAdapter owner;

	private ImageView cover;
	
	public BannerItemHolder(BannerAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final View createView(Context context) {
		View root = LayoutInflater.from(context).inflate(R.layout.discovery_item_banner_cover, null);
		cover = (ImageView) root.findViewById(R.id.discover_banner_image);
		return root;
	}
	
	@Override
	public final void bindData(Object item) {
		BannerVo banner = (BannerVo) item;
		ImageLoaders.displayImage(banner.getThumb(), cover);
		
		// set listener
		cover.setOnClickListener(new BannerItemClickListener(this, banner));
	}
}
