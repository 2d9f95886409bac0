/*
 * Turns a tap on a discovery banner into navigation by handing the banner's action string to
 * AppNavigator.handleUriString, tagged with the "FromBanner" source.
 */
package com.yy.ent.whistle.mobile.ui.discovery.home;

import com.yy.ent.whistle.api.vo.base.BannerVo;
import com.yy.ent.whistle.mobile.utils.AppNavigator;

/**
 * The interface is fully qualified because this class shares its simple name.
 */
final class BannerClickListener implements
        com.yy.ent.whistle.mobile.ui.discovery.adapter.item.BannerClickListener {
    final DiscoveryFragment fragment;

    BannerClickListener(DiscoveryFragment f) {
        fragment = f;
    }

    @Override
    public final void onBannerClick(BannerVo banner) {
        AppNavigator.handleUriString(fragment.getActivity(), banner.getAction(), "FromBanner");
    }
}
