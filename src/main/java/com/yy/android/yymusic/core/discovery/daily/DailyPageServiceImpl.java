/*
 * Fetches the daily recommendation page over HTTP and returns its payload. It builds the request
 * parameters, then sends a GET with the common parameters for the current context. The inherited
 * checkResponseThrowException rejects a failed response by throwing, and only after that check is
 * the DailyPageResult unwrapped.
 */
package com.yy.android.yymusic.core.discovery.daily;

import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.util.DateUtils;
import com.yy.ent.whistle.api.result.musicgroup.DailyPageResult;
import com.yy.android.yymusic.api.vo.musicgroup.DailyPageVo;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.framework.util.CommonParams;

/**
 * 获取日常推荐内容组件实现
 * 
 */
public class DailyPageServiceImpl extends CoreErrorHandler implements DailyPageService {

    @Override
    public final DailyPageVo fetchDailyPage(long timestamp) throws CoreException {
        String url = ApiUrls.DAILY_PAGE;
        RequestParams params = new BasicRequestParams();
        // A timestamp of zero or less sends no before parameter, which asks for the newest page. A
        // positive timestamp is formatted into a date string for that parameter.
        if (timestamp > 0) {
            params.put("before", DateUtils.formatTimeString(timestamp, "yearmonday"));
        }
        ApiResponse response = HttpRequestManager.getInstance()
                .get(url, CommonParams.getCommonParams(getContext()), params, DailyPageResult.class);
        checkResponseThrowException(response);
        // The cast relies on the response having been parsed as DailyPageResult.class in the
        // request above.
        return ((DailyPageResult) response.data).getData();
    }

}
