/*
 * Passes fetchHomePage through to the HomePageService component that CoreManager returns on each
 * call. The result is returned unchanged, including null, and any CoreException reaches the
 * caller.
 */
package com.yy.android.yymusic.core.discovery.home;

import com.yy.android.bass.core.BaseCore;
import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.api.vo.musicgroup.DiscoveryPageVo;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.bass.core.CoreManager;

/**
 * 获取发现界面首页内容提供者实现
 * 
 */
public class HomePageProviderImpl extends BaseCore implements HomePageProvider {

    /**
     * 获取首页内容
     */
    @Override
    public final DiscoveryPageVo fetchHomePage() throws CoreException {
        HomePageService service = CoreManager.getCore(HomePageService.class);
        return service.fetchHomePage();
    }

}
