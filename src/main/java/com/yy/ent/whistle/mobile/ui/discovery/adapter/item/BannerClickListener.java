/*
 * Callback that receives the banner whose image the user tapped.
 */
package com.yy.ent.whistle.mobile.ui.discovery.adapter.item;

import com.yy.ent.whistle.api.vo.base.BannerVo;

public interface BannerClickListener {
	void onBannerClick(BannerVo banner);
}
