/*
 * Delegates fetchDailyPage to the DailyPageService component that CoreManager returns on each
 * call. The timestamp is passed through unchanged, and any CoreException from the service reaches
 * the caller.
 */
package com.yy.android.yymusic.core.discovery.daily;

import com.yy.android.bass.core.EventBus;
import com.yy.android.yymusic.api.vo.musicgroup.DailyPageVo;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.bass.core.CoreManager;

/**
 * 获取日常推荐内容提供者实现
 * 
 */
public class DailyPageProviderImpl extends CoreErrorHandler implements DailyPageProvider {

    @Override
    public final DailyPageVo fetchDailyPage(long timestamp) throws CoreException {
        return CoreManager.getCore(DailyPageService.class).fetchDailyPage(timestamp);
    }

}
