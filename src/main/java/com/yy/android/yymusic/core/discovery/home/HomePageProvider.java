package com.yy.android.yymusic.core.discovery.home;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.api.vo.musicgroup.DiscoveryPageVo;
import com.yy.android.yymusic.core.CoreException;

/**
 * 获取发现界面首页内容提供者
 * 
 */
public interface HomePageProvider extends CoreComponent {

    /**
     * 获取首页内容
     */
    DiscoveryPageVo fetchHomePage() throws CoreException;

}
