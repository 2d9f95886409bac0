package com.yy.android.yymusic.core.discovery.daily;

import com.yy.android.bass.core.CoreComponent;
import com.yy.android.yymusic.api.vo.musicgroup.DailyPageVo;
import com.yy.android.yymusic.core.CoreException;

/**
 * 获取日常推荐内容组件
 * 
 */
public interface DailyPageService extends CoreComponent {

    /**
     * 获取日常推荐内容，如果参数timestamp<=0则获取最新内容
     * 
     * @param timestamp
     */
    DailyPageVo fetchDailyPage(long timestamp) throws CoreException;
}
