/*
 * List item that shows banners in a paging view and can scroll it automatically every five
 * seconds. createViewHolder inflates the pager, fills it through a factory and remembers it.
 * bindViewHolder refills the pager only when the banner list differs, then restarts auto play if
 * it is on. Clicks reach the listener through the page holders, which read it from this adapter.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;
import com.yy.ent.whistle.api.vo.base.BannerVo;
import com.yy.ent.whistle.mobile.R;
import com.yy.ent.whistle.mobile.ui.widget.viewpager.ViewMultiPager;

import java.util.List;

public final class BannerAdapter extends ListItem {
	
	private List<BannerVo> banners;
	
	BannerClickListener listener;
	
	private boolean autoPlay;
	
	private long intervalMillis;
	
	private ViewMultiPager bannerPager;
	
	private BannerAdapter(Context context, List<BannerVo> banners, BannerClickListener listener) {
		super(context, 7);
		this.banners = banners;
		this.listener = listener;
	}
	
	/**
	 * Turns auto play on with a 5000 ms interval; the private constructor leaves autoPlay false
	 * and the interval at zero.
	 */
	public BannerAdapter(Context context, List<BannerVo> banners, BannerClickListener listener, byte unused) {
		this(context, banners, listener);
		this.intervalMillis  = 5000L ;
		this.autoPlay = true;
	}
	
	@Override
	public final ListViewHolder createViewHolder(ViewGroup parent) {
		bannerPager = (ViewMultiPager) LayoutInflater.from(getContext()).inflate(R.layout.discovery_item_banner, parent, false);
		bannerPager.setData(new BannerViewFactory(this), banners);
		return new BannerViewHolder(this, bannerPager);
	}

	@Override
	public final void bindViewHolder(ListViewHolder holder, int currentPosition, int totalPosition) {
		BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
		// Skipping setData when the pager already holds this list avoids rebuilding its pages on
		// every bind.
		if (!bannerViewHolder.pager.isSameData(banners)) {
			bannerViewHolder.pager.setData(new BannerPagerFactory(this), banners);
		}
		if(autoPlay){
			startAutoPlay();
		}
	}
	
	/**
	 * The flag is set even when no pager exists yet, so the next bind starts scrolling.
	 */
	public final void startAutoPlay() {
		this.autoPlay = true;
		if (bannerPager != null) {
			bannerPager.startAutoScroll(intervalMillis);
		}
	}
	
	/**
	 * Clearing the flag also keeps later binds from restarting the scroll.
	 */
	public final void stopAutoPlay() {
		this.autoPlay = false;
		if (bannerPager != null) {
			bannerPager.stopAutoScroll();
		}
	}

}
