/*
 * Client for thumb-up (like) requests. thumbUp and cancelThumbUp both go through requestThumbUp,
 * which posts to one endpoint and adds cancel=1 to withdraw. getUserThumbUp asks for one user's
 * like state across several targets. Each call posts its parameters together with the common
 * parameters from the component context, then unwraps the data field of the typed result. A
 * missing appId, target or uid returns null before any request is made.
 */
package com.yy.android.yymusic.core.praise;

import com.yy.android.bass.http.ApiResponse;
import com.yy.android.bass.http.BasicRequestParams;
import com.yy.android.bass.http.HttpRequestManager;
import com.yy.android.bass.http.RequestParams;
import com.yy.android.bass.loginsdk.exception.LoginException;
import com.yy.android.bass.loginsdk.manager.LoginSDK;
import com.yy.android.bass.util.StringUtils;
import com.yy.android.bass.util.StringUtils2;
import com.yy.android.bass.commentsdk.api.result.base.ThumbUpResult;
import com.yy.android.bass.commentsdk.api.result.base.UserThumbUpResult;
import com.yy.android.bass.commentsdk.api.vo.base.ThumbUpVo;
import com.yy.android.bass.commentsdk.api.vo.base.UserThumbUpVo;
import com.yy.android.yymusic.core.ApiUrls;
import com.yy.android.yymusic.core.CoreErrorHandler;
import com.yy.android.yymusic.core.CoreException;
import com.yy.android.yymusic.core.utils.ErrorCodeMapper;
import com.yy.android.yymusic.framework.util.CommonParams;

public class ThumbUpServiceImpl extends CoreErrorHandler implements ThumbUpService {

    /**
     * 请求点赞接口
     * 
     * @param thumbUp false时取消点赞
     */
    private ThumbUpVo requestThumbUp(String appId, String targetId, boolean thumbUp) throws CoreException {
        try {
            ThumbUpVo result = null;
            // A blank appId or targetId returns null before the ticket is read or anything is
            // posted.
            if (StringUtils2.isEmpty(appId) || StringUtils2.isEmpty(targetId)) {
                return result;
            }
            String urlStr = ApiUrls.THUMB_UP_URL;
            RequestParams params = new BasicRequestParams();
            params.put("appid", appId);
            params.put("targetId", targetId);
            params.put("token", LoginSDK.INSTANCE.getTicket());
            // Like and unlike share a URL; only the extra cancel=1 parameter tells them apart.
            if (!thumbUp) {
                params.put("cancel", "1");
            }
            ApiResponse resultVo = HttpRequestManager.getInstance().post(urlStr,
                    CommonParams.getCommonParams(getContext()), params, ThumbUpResult.class);
            // The response goes through checkResponseThrowException before any data is read; only
            // after that is a successful result with non-null data unwrapped.
            checkResponseThrowException(resultVo);
            if (resultVo.isSuccess() && resultVo.data != null) {
                result = ((ThumbUpResult) resultVo.data).getData();
            }
            return result;
        } catch (LoginException e) {
            throw new CoreException(ErrorCodeMapper.toLoginErrorCode(e, true));
        }
    }

    @Override
    public final ThumbUpVo thumbUp(String appId, String targetId) throws CoreException {
        return requestThumbUp(appId, targetId, true);
    }

    @Override
    public final UserThumbUpVo getUserThumbUp(String appId, String[] targetIds, String uid) throws CoreException {
        UserThumbUpVo result = null;
        // All three inputs must be present; a null or empty targetIds array returns null without a
        // request.
        if (StringUtils2.isEmpty(appId) || StringUtils.TextChecker.isEmpty(targetIds)
                || StringUtils2.isEmpty(uid)) {
            return result;
        }
        String urlStr = ApiUrls.USER_THUMB_UP_URL;
        RequestParams params = new BasicRequestParams();
        params.put("appid", appId);
        params.put("uid", uid);
        // The targets go out as one comma-separated value, so {"7","9"} is sent as "7,9".
        params.put("targetIds", StringUtils2.join(targetIds, ","));
        ApiResponse resultVo = HttpRequestManager.getInstance().post(urlStr,
                CommonParams.getCommonParams(getContext()), params, UserThumbUpResult.class);
        // No response check runs here and no token is sent; an unsuccessful or data-less response
        // just gives null.
        if (resultVo.isSuccess() && resultVo.data != null) {
            result = ((UserThumbUpResult) resultVo.data).getData();
        }
        return result;
    }

    @Override
    public final ThumbUpVo cancelThumbUp(String appId, String targetId) throws CoreException {
        return requestThumbUp(appId, targetId, false);
    }
}
