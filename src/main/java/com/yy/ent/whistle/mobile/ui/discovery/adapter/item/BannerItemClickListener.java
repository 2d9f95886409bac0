/*
 * Click handler for one banner image. It reaches the listener of the adapter that owns its page
 * holder and passes that banner, and it does nothing when no listener is set.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import android.view.View;

import com.yy.ent.whistle.api.vo.base.BannerVo;

final class BannerItemClickListener implements View.OnClickListener {
	private final BannerItemHolder holder;
	
	final BannerVo banner;
	
	BannerItemClickListener(BannerItemHolder holder, BannerVo banner) {
		this.holder = holder;
		this.banner = banner;
	}

	@Override
	public final void onClick(View v) {
		if (this.holder.owner.listener != null) {
			this.holder.owner.listener.onBannerClick(banner);
		}
	}
}
