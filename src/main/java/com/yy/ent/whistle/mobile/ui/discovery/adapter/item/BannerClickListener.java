package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import com.yy.android.yymusic.api.vo.base.BannerVo;

/**
 * Receives the BannerVo bound to the tapped banner page.
 */
public interface BannerClickListener {
	void onBannerClick(BannerVo banner);
}
