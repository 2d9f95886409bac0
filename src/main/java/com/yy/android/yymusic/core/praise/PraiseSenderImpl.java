/*
 * Sends and withdraws praise for a list of content ids. It posts the user's token and a
 * comma-joined id string to an endpoint chosen by content type. sendPraise and cancelPraise differ
 * only in which URL constants they pick; both share joinIds and postPraise. The returned boolean
 * is the response's success flag, and the common request parameters come from the component
 * context.
 */
package com.yy.android.yymusic.core.praise;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.commentsdk.api.result.ServiceResult;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.framework.util.CommonParams;

import java.util.List;

public class PraiseSenderImpl extends CoreErrorHandler implements PraiseSender {

    /**
     * 把列表中的id等拼接成字符串
     */
    private static String joinIds(List<String> idList) {
        // A null or empty list gives an empty string, so the request still carries a targetIds
        // value; ids a, b and c become "a,b,c".
        String ids = "";
        if (idList != null && idList.size() > 0) {
            ids = StringUtils2.join(idList, ",");
        }
        return ids;
    }

    /**
     * 赞接口
     * 
     */
    private boolean postPraise(String ticket, String ids, String url) {
        RequestParams params = new BasicRequestParams();
        // The ticket passed in as content is sent under the "token" key.
        params.put("token", ticket);
        params.put("targetIds", ids);
        // The response is parsed as a ServiceResult, but only its success flag is read.
        ApiResponse result = HttpRequestManager.getInstance().post(url,
                CommonParams.getCommonParams(getContext()), params, ServiceResult.class);
        return result.isSuccess();
    }

    @Override
    public final boolean sendPraise(String content, List<String> idList, int type) throws CoreException {
        String ids = joinIds(idList);
        // For types other than 100 and 800, url stays empty and the post is still made with it.
        String url = "";
        // 按内容类别选择接口地址
        switch (type) {
        case 100: {
            url = ApiUrls.PRAISE_URL_100;
            break;
        }
        case 800: {
            url = ApiUrls.PRAISE_URL_800;
            break;
        }
        default: {
            break;
        }
        }
        return postPraise(content, ids, url);
    }

    @Override
    public final boolean cancelPraise(String content, List<String> idList, int type) throws CoreException {
        String ids = joinIds(idList);
        String url = "";
        // Same type-to-URL mapping as sendPraise, using the cancel endpoints.
        switch (type) {
        case 100: {
            url = ApiUrls.CANCEL_PRAISE_URL_100;
            break;
        }
        case 800: {
            url = ApiUrls.CANCEL_PRAISE_URL_800;
            break;
        }
        default: {
            break;
        }
        }
        return postPraise(content, ids, url);
    }

}
