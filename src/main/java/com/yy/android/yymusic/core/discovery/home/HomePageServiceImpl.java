/*
 * Fetches the discovery home page with an HTTP GET that carries the common parameters for the
 * current context and an otherwise empty parameter set. The inherited checkResponseThrowException
 * checks the response first, and then the page payload is unwrapped from DiscoveryPageResult.
 */
package com.yy.android.yymusic.core.discovery.home;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.ent.whistle.api.result.musicgroup.DiscoveryPageResult;
import com.yy.android.yymusic.api.vo.musicgroup.DiscoveryPageVo;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.framework.util.CommonParams;

/**
 * 获取发现界面首页内容组件实现
 * 
 */
public class HomePageServiceImpl extends CoreErrorHandler implements HomePageService {

    /**
     * 获取首页内容
     */
    @Override
    public final DiscoveryPageVo fetchHomePage() throws CoreException {
        String url = ApiUrls.DISCOVERY_PAGE;
        BasicRequestParams params = new BasicRequestParams();
        ApiResponse response = HttpRequestManager.getInstance().get(url,
                CommonParams.getCommonParams(getContext()), params, DiscoveryPageResult.class);
        checkResponseThrowException(response);
        // If a response gets through the check but still reports failure, null is returned instead
        // of unwrapping its data, so callers must handle a null page.
        return response.isSuccess() ? ((DiscoveryPageResult) response.data).getData() : null;
    }
}
